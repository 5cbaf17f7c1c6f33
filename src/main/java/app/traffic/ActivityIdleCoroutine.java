/*
 * Coroutine body that, once resumed, rethrows a failed result and otherwise only dereferences its
 * host, so a null host ends the run with a NullPointerException; it completes with Unit.
 */
package app.traffic;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * A two-argument coroutine body; create carries the host and profile id into each new instance.
 */
public final class ActivityIdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrafficHost host;
    public final long profileId;

    public ActivityIdleCoroutine(TrafficHost host, long profileId, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.profileId = profileId;
    }

    /**
     * Each start gets a fresh instance carrying the same host and profile id, so run state is not
     * shared between launches.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityIdleCoroutine(this.host, this.profileId, continuation);
    }

    /**
     * The scope argument is only cast, not used; the new instance runs its first step at once with
     * Unit as the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ActivityIdleCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.host.getClass();
        return Unit.INSTANCE;
    }
}
