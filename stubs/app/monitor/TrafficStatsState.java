// Stand-in for the VPN engine's traffic counters of one connection.
package app.monitor;

import app.traffic.TrafficStats;

public final class TrafficStatsState {
    public final TrafficStats stats = new TrafficStats();
    public boolean changed;
}
