// Stand-in for the VPN engine's service state enum, in the engine's order.
package app.vpn;

/**
 * Ordinals matter: 2 is Connected and 4 is Stopped to the code that receives them.
 */
public enum VpnState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped
}
