// Stand-in for kotlinx-coroutines' internal holder of the default scheduler (what
// Dispatchers.Default is), as inlined into RemoteServiceConnection.
package coroutine.core;

import coroutine.scheduling.BackgroundDispatcher;

public final class CoroutineDispatchers {

    public static final BackgroundDispatcher background = new BackgroundDispatcher();

    private CoroutineDispatchers() {
    }
}
