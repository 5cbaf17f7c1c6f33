package app.traffic;

/**
 * Marks the owner of a RemoteServiceConnection. The state, traffic and binder-death handlers run
 * in the coroutine classes of this package, which cast the host to MainActivity where they need it.
 */
public interface TrafficHost {
}
