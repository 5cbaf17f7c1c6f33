package app.session;

import app.util.ScopeUtils;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppScope {
    /**
     * A single logger is created when the class loads and shared.
     */
    public static final CoroutineScope appScope = ScopeUtils.create();
}
