/*
 * Stand-in for the Play Store's install referrer service on a device (not part of this project): the
 * binder the real InstallReferrerClient binds to with com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE.
 * It answers with the referrer details it was given. The tests and the start command register it for
 * package com.android.vending.
 */
package standin;

import android.os.Bundle;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class ReferrerServiceStandIn extends IGetInstallReferrerService.Stub {
    public static final String PACKAGE = "com.android.vending";
    public static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    public static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    private final String referrer;
    private final long clickSeconds;
    private final long installSeconds;
    private final String installVersion;

    public ReferrerServiceStandIn(String referrer, long clickSeconds, long installSeconds, String installVersion) {
        this.referrer = referrer;
        this.clickSeconds = clickSeconds;
        this.installSeconds = installSeconds;
        this.installVersion = installVersion;
    }

    @Override
    public Bundle c(Bundle request) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", clickSeconds);
        details.putLong("install_begin_timestamp_seconds", installSeconds);
        details.putLong("referrer_click_timestamp_server_seconds", clickSeconds);
        details.putLong("install_begin_timestamp_server_seconds", installSeconds);
        details.putString("install_version", installVersion);
        details.putBoolean("google_play_instant", false);
        return details;
    }
}
