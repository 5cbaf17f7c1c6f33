/*
 * Coroutine body that rethrows a failed resume result, then checks that the host is a non-null
 * MainActivity and that stats is not null, and completes with Unit; it does no other work with
 * these values.
 */
package app.traffic;

import app.util.CoreUtils;
import kotlin.ResultKt;

import com.dalreza.kowwu.peoyw.frontsq.MainActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * A two-argument coroutine body; create copies the host, profile id and stats into a fresh
 * instance per run.
 */
public final class StatsPushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrafficHost host;
    public final long profileId;
    public final TrafficStats stats;

    public StatsPushCoroutine(TrafficHost host, long profileId, TrafficStats stats, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.profileId = profileId;
        this.stats = stats;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatsPushCoroutine(host, profileId, stats, continuation);
    }

    /**
     * The scope argument is only cast; the new instance runs its first step immediately with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StatsPushCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MainActivity) host).getClass();
        // A null stats throws here through checkParameterNotNull, after the host cast has already
        // passed.
        CoreUtils.checkParameterNotNull(stats, "stats");
        return Unit.INSTANCE;
    }
}
