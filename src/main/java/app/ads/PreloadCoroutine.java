package app.ads;

import android.content.Context;

import tasks.TaskScope;
import continuation.TaskContinuation;
import suspend.SuspendTask;
import functions.TwoArgFunction;
import intrinsics.CoroutineState;
import core.UnitValue;
import logs.Logger;

import app.util.TaskUtils;

/**
 * Background task that starts an interstitial load for the given context. It carries no result and
 * never suspends.
 */
public final class PreloadCoroutine extends SuspendTask implements TwoArgFunction {
    public final Context $context;

    public PreloadCoroutine(final Context $context, final TaskContinuation continuation) {
        super(2, continuation);
        this.$context = $context;
    }

    @Override
    public final TaskContinuation create(Object o, final TaskContinuation continuation) {
        return new PreloadCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // Each invocation builds a fresh copy bound to the continuation and runs it at once.
        final PreloadCoroutine task = (PreloadCoroutine) create((TaskScope) coroutineScope, (TaskContinuation) continuation);
        final UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineState coroutine_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
        TaskUtils.throwOnFailure(o);
        final Logger logger = AdManager.logger;
        AdManager.loadInsertAd(null, this.$context, 1);
        return UnitValue.INSTANCE;
    }
}
