// Stand-in for kotlinx-coroutines' internal MainDispatcherLoader (the holder of the loaded main
// dispatcher), as inlined into RemoteServiceConnection.
package coroutine.main;

import coroutine.handler.MainHandlerDispatcher;

import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherHolder {

    public static final Object dispatcher = new MainHandlerDispatcher(Dispatchers.getMain().getImmediate());

    private MainDispatcherHolder() {
    }
}
