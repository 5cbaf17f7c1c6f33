/*
 * Coroutine body that runs two AdReporter steps in order, first fetchCloakValue and then
 * flushFailedCache. invoke builds a new instance for the completion and runs the body at once on
 * the calling thread, returning Unit.
 */
package app.session;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.tracking.AdReporter;

public final class AnalyticsStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public AnalyticsStartCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AnalyticsStartCoroutine(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        AnalyticsStartCoroutine startCoroutine = new AnalyticsStartCoroutine(completion);
        Unit unit = Unit.INSTANCE;
        startCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries an exception, it is rethrown here, before either reporter
        // step runs.
        ResultKt.throwOnFailure(result);
        AdReporter.fetchCloakValue();
        AdReporter.flushFailedCache();
        return Unit.INSTANCE;
    }
}
