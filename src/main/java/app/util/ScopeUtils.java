package app.util;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Makes and cancels the shared coroutine scopes.
 */
public final class ScopeUtils {

    private ScopeUtils() {
    }

    /**
     * A scope with its own supervisor job on the main thread.
     */
    public static CoroutineScope create() {
        return CoroutineScopeKt.MainScope();
    }

    /**
     * Cancels the scope's job and with it every coroutine started in the scope.
     */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }
}
