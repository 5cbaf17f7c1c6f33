/*
 * Decides once, at construction, whether data collection is on for one named app, and keeps the
 * answer in a final flag. A value saved in that app's private preferences wins. Otherwise the
 * manifest metadata under the same key is used. If neither holds the key, the flag stays true.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import storage.StorageContexts;

public final class CollectionConsent {
    public final boolean dataCollectionEnabled;

    public CollectionConsent(Context context, String appName) {
        Context storageContext = StorageContexts.resolve(context);
        // The app name is part of the file name, so each named app keeps its own saved setting.
        SharedPreferences preferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + appName, Context.MODE_PRIVATE);
        boolean enabled = true;
        // contains is checked first because getBoolean alone cannot tell a stored true from a
        // missing key.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metadata = applicationInfo.metaData;
                        if (metadata != null && metadata.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = metadata.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
