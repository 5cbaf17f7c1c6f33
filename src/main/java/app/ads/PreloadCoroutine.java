/*
 * Starts one interstitial preload. invoke builds a fresh instance through create and runs
 * invokeSuspend directly, which calls AdManager.loadInsertAd with a null first argument, the held
 * context and 1.
 */
package app.ads;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;

public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PreloadCoroutine(final Context context, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object o, final Continuation continuation) {
        // The scope argument is dropped because the body neither uses nor cancels it.
        return new PreloadCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final PreloadCoroutine task = (PreloadCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed incoming result is rethrown, so no load is started.
        ResultKt.throwOnFailure(o);
        AdManager.loadInsertAd(null, this.context, 1);
        return Unit.INSTANCE;
    }
}
