// Stand-in for the VPN engine's marker of exceptions whose message is meant for the user.
package app.vpn;

public interface LocalizedError {
}
