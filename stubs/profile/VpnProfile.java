// Stand-in for the VPN engine's profile record (server name, address, port, password and cipher).
package profile;

import userinfo.UserInfo;

public final class VpnProfile extends UserInfo {
    // 0 until ProfileStore.insert gives the profile an id.
    public long id;
    public final String name;
    public final String host;
    public final int remotePort;
    public final String password;
    public final String method;

    /**
     * defaultsMask tells which of the engine's other settings take their defaults; it carries no
     * data here.
     */
    public VpnProfile(String name, String host, int remotePort, String password, String method, int defaultsMask) {
        // The token is the server address.
        super(host);
        this.name = name;
        this.host = host;
        this.remotePort = remotePort;
        this.password = password;
        this.method = method;
    }
}
