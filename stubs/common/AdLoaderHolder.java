// Stand-in for the consent SDK's consent-information loader: a lock, the busy flag its caller sets
// under that lock, and the executor the request runs on.
package common;

import executor.ExecutorHolder;

public final class AdLoaderHolder {
    public final Object lock = new Object();
    public boolean busy;
    public final ExecutorHolder executorHolder = new ExecutorHolder();
}
