/*
 * Holds the remote-config instance. After each fetch, it re-applies the channel rules on the main
 * thread and reports attribution; notifyResumed marks the resume and reports too. It also reads
 * the SDK application id from the manifest meta-data.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.install.ReferrerTracker;
import app.prefs.PrefsManager;
import app.session.AppConfig;
import config.FirebaseConfig;
import tasks.TaskHelper;

/**
 * Holds the remote-config instance and runs what follows a fetch or the splash's resume.
 */
public final class FirebaseHolder {
    public static FirebaseConfig sqFireConfig;

    private FirebaseHolder() {
    }

    /** Fetches remote config; on completion (on the main thread) the channel rules are applied again. */
    public static void refreshConfig() {
        // sqFireConfig must be set before this call, or the call throws here rather than inside a
        // listener.
        TaskHelper.Task task = sqFireConfig.fetchAndActivate();
        Handler main = new Handler(Looper.getMainLooper());
        // The completion listener moves to the main looper, so the flag and preference writes
        // happen on the main thread whichever thread completes the task.
        task.addOnCompleteListener(() -> main.post(() -> {
            // paused is set whether or not the fetch succeeded, since the listener never looks at
            // the task's result.
            AppConfig.paused = true;
            if (AppConfig.sessionActive) {
                // An absent channel string is passed as empty. The organic flag is written with
                // commit, so it is on disk before reportAttribution runs.
                boolean organic = ReferrerTracker.applyChannelRules(PrefsManager.prefs().getString("sq_chan_string", ""));
                PrefsManager.prefs().edit().putBoolean("sq_is_organic", organic).commit();
                ReferrerTracker.reportAttribution();
            }
        }));
    }

    public static void notifyResumed() {
        AppConfig.resumed = true;
        ReferrerTracker.reportAttribution();
    }

    /** The social SDK's application id from the manifest meta-data, or null. */
    public static String getApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Returns null when there is no meta-data block or the key is missing; a missing
            // package also gives null.
            return meta == null ? null : meta.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
