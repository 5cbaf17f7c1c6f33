// Stand-in for the SDK's crash shield: remembers the objects whose code threw, so they can be skipped.
package crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    private static final Set<Object> crashed = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashGuard() {
    }

    public static synchronized boolean isCrashing(Object o) {
        return crashed.contains(o);
    }

    public static synchronized void handleThrowable(Object o, Throwable t) {
        crashed.add(o);
    }
}
