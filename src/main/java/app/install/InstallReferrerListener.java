/*
 * Receives the result of an install-referrer connection. On OK it marks the session active, starts
 * a background upload of the referrer details unless an earlier upload succeeded, stores the raw
 * referrer string, records whether the channel rules treat it as organic, and then sends the
 * attribution stats. Any exception inside that block is printed, and the connection is ended
 * whatever the response.
 */
package app.install;

import android.content.SharedPreferences;

import app.session.AppConfig;
import app.prefs.PrefsManager;
import app.util.CoreUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles the install-referrer connection result; only the OK response does any work.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    /**
     * Client whose connection this listener handles; it is asked for the referrer details and
     * ended once setup finishes.
     */
    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // not implemented
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Set first so that the first guard in reportAttribution passes at the end of this
                // block.
                AppConfig.sessionActive = true;

                ReferrerDetails details = this.client.getInstallReferrer();
                if (details != null) {
                    // "sq_install_ok" is set only after the server answers 200, so a failed or
                    // null-response upload is tried again on the next OK setup.
                    if (!PrefsManager.prefs().getBoolean("sq_install_ok", false)) {
                        BuildersKt.launch(ReferrerTracker.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InstallReportTask(details, null));
                    }
                }

                String referrer = details.getInstallReferrer();
                PrefsManager.prefs().edit().putString("sq_chan_string", referrer).commit();

                SharedPreferences.Editor editor = PrefsManager.prefs().edit();

                CoreUtils.requireNonNull(referrer);
                // applyChannelRules returns false when a rule matches, so a matching referrer is
                // stored as non-organic.
                editor.putBoolean("sq_is_organic", ReferrerTracker.applyChannelRules(referrer)).commit();

                ReferrerTracker.reportAttribution();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The details are read by now, so the service binding is released on every path.
        this.client.endConnection();
    }
}
