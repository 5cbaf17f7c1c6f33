// Stand-in for the VPN engine's holder of the selected profile.
package userinfo;

public final class UserRecord {
    public final UserInfo info;

    public UserRecord(UserInfo info) {
        this.info = info;
    }
}
