package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers for work that must stay off the main thread.
 */
public final class DispatcherProvider {

    /**
     * Blocking work such as network calls runs here.
     */
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
