// Stand-in for the VPN engine's service callback interface (state, traffic and traffic-persisted events).
package c4;

import app.traffic.TrafficStats;

public interface TrafficListener {
    /**
     * profileId 0 carries the sum over all profiles.
     */
    void onTrafficStats(long profileId, TrafficStats stats);

    /**
     * state is a VpnState ordinal.
     */
    default void onStateChanged(int state, String profileName, String msg) {
    }

    default void onTrafficPersisted(long profileId) {
    }
}
