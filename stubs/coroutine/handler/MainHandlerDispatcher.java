// Stand-in for kotlinx-coroutines-android's HandlerContext (the main-thread dispatcher) as far as
// RemoteServiceConnection reads it: its immediate form.
package coroutine.handler;

import kotlin.coroutines.CoroutineContext;

public final class MainHandlerDispatcher {

    public final CoroutineContext immediate;

    public MainHandlerDispatcher(CoroutineContext immediate) {
        this.immediate = immediate;
    }
}
