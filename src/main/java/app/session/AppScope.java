package app.session;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class AppScope {
    /**
     * A single scope is created when the class loads and shared.
     */
    public static final CoroutineScope appScope = CoroutineScopeKt.MainScope();
}
