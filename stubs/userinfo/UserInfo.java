// Stand-in for the VPN engine's profile base type as the app's session code reads it.
package userinfo;

public abstract class UserInfo {
    public final String token;

    protected UserInfo(String token) {
        this.token = token;
    }
}
