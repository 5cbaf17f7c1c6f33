/*
 * Robolectric runs this method in place of the library's, in every test class, and reads the
 * packages that PlayServicesStandIn installed. The checks go in a fixed order, so a missing
 * services package answers 1 before the Play Store is even looked up.
 */
package com.dalreza.kowwu.peoyw;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services availability on the Robolectric device, as GooglePlayServicesUtilLight answers it from the
 * installed packages (play-services-basement 18.0.0): 1 when com.google.android.gms is missing, 9 when the
 * Play Store is missing, 2 when the services are older than asked, 3 when they are disabled, else 0.
 * Package signatures are not modelled: Robolectric's packages carry none, and no Google certificate is put on
 * a stand-in. Registered for every test class in robolectric.properties ({@code shadows=}), which also makes
 * Robolectric instrument that one class.
 */
@Implements(className = "com.google.android.gms.common.GooglePlayServicesUtilLight", isInAndroidSdk = false)
public class ShadowPlayServicesAvailability {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        PackageManager pm = context.getPackageManager();
        PackageInfo services;
        try {
            services = pm.getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        try {
            pm.getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 9;
        }
        // Versions are compared in whole thousands. For example, 12451000 / 1000 = 12451 is not
        // below 12451000 / 1000, so it passes, while 12450999 gives 12450 and answers 2. A
        // negative minApkVersion skips this check.
        if (minApkVersion >= 0 && services.versionCode / 1000 < minApkVersion / 1000) {
            return 2;
        }
        // A package without applicationInfo counts as enabled.
        if (services.applicationInfo != null && !services.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }
}
