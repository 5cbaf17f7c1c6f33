// Stand-in for the consent SDK's executor holder: the single background thread consent requests
// run on.
package executor;

import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public final Object executor = Executors.newSingleThreadExecutor();
}
