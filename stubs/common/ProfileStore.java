// Stand-in for the VPN engine's profile database, kept in memory (the service runs in the app's process).
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import profile.VpnProfile;

public final class ProfileStore {
    static final AtomicLong lastId = new AtomicLong();
    static final Map<Long, VpnProfile> profiles = new ConcurrentHashMap<>();

    /**
     * Gives the profile the next id (1, 2, 3, ...) and stores it.
     */
    public static VpnProfile insert(VpnProfile profile) {
        profile.id = lastId.incrementAndGet();
        profiles.put(profile.id, profile);
        return profile;
    }

    /**
     * Null for an unknown id.
     */
    public static VpnProfile get(long id) {
        return profiles.get(id);
    }

    /**
     * Removes every profile and returns how many there were.
     */
    public static int clear() {
        int count = 0;
        for (Long id : profiles.keySet()) {
            if (profiles.remove(id) != null) {
                count++;
            }
        }
        return count;
    }
}
