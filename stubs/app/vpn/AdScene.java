// Stand-in for the VPN engine's service interface (the type its DNS resolver reference is bound on).
package app.vpn;

public interface AdScene {
}
