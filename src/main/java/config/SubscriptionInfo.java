/*
 * Holds a key, a label and a list of members, next to one static set shared by the whole process.
 * Both accessors return null while CrashGuard reports the class or instance as crashing. Any
 * Throwable raised in them is handed to CrashGuard and turned into a null result.
 */
package config;

import crashshield.CrashGuard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SubscriptionInfo {

    public final String key;
    public final String label;
    public final List members;

    public static final CopyOnWriteArraySet registry = new CopyOnWriteArraySet<>();

    /**
     * The constructor takes key, members and label, an order that differs from the field order.
     */
    public SubscriptionInfo(
            String key,
            List members,
            String label) {
        this.key = key;
        this.label = label;
        this.members = members;
    }

    public static final CopyOnWriteArraySet getRegistry() {
        if (CrashGuard.isCrashing(SubscriptionInfo.class))
            return null;
        {
            try {
                return registry;
            } catch (Throwable e) {
                CrashGuard.handleThrowable(SubscriptionInfo.class, e);
                return null;
            }
        }
    }

    public final String getKey() {
        if (CrashGuard.isCrashing(this))
            return null;
        try {
            return key;
        } catch (Throwable e) {
            CrashGuard.handleThrowable(this, e);
            return null;
        }
    }
}
