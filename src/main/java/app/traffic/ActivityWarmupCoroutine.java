/*
 * Coroutine body started from RemoteServiceConnection.binderDied; after rethrowing any failed
 * resume result, its only work is a null check on the host, which throws NullPointerException if
 * the host is null.
 */
package app.traffic;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActivityWarmupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrafficHost host;

    public ActivityWarmupCoroutine(TrafficHost host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    /**
     * create copies the host into a new instance, so each launch owns its own continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityWarmupCoroutine(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ActivityWarmupCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        host.getClass();
        return Unit.INSTANCE;
    }
}
