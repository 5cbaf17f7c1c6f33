// Stand-in for the VPN engine's lookup of the selected profile.
package profile;

import core.AppState;

import userinfo.UserRecord;

public final class ProfileRegistry {
    /**
     * Null when no profile is selected.
     */
    public static UserRecord current() {
        VpnProfile profile = AppState.currentProfile();
        return profile == null ? null : new UserRecord(profile);
    }
}
