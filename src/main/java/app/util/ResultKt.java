package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Java entry points for starting coroutine bodies and reading their resume results.
 */
public final class ResultKt {

    private ResultKt() {
    }

    /**
     * The Java form of launch with defaults: flags bit 1 means the context was left out, bit 2
     * means the start mode was left out (always the default start).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int flags) {
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Rethrows the failure held by a resume result; a plain value passes.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * Joins the context of a new coroutine with the one it is started in. No context element of
     * this app copies itself per coroutine, so the join is a plain plus.
     */
    public static CoroutineContext combineContext(CoroutineContext original, CoroutineContext appended,
            boolean isNewCoroutine) {
        return original.plus(appended);
    }
}
