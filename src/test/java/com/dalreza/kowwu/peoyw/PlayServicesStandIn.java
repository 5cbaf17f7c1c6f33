package com.dalreza.kowwu.peoyw;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import standin.AdIdServiceStandIn;
import standin.ReferrerServiceStandIn;

/**
 * Puts Google Play's device side on the Robolectric device, so that the real InstallReferrerClient and the
 * real AdvertisingIdClient find, bind and ask the stand-in services in stubs/standin: the packages the
 * clients check (com.android.vending, com.google.android.gms, each with a version the client accepts), the
 * services with the intent filters the clients bind with, and the binder each binding hands back.
 *
 * The advertising id client also asks GooglePlayServicesUtilLight whether Play services is available, and
 * that check accepts only packages signed with Google's own certificates. The stand-in packages carry no
 * such signature, so tests that use {@link #installAdIdService} need {@link ShadowPlayServicesAvailability}
 * (in robolectric.properties, so that every test class keeps the one sandbox configuration).
 */
public final class PlayServicesStandIn {

    /** The Play Store version from which the install referrer client asks the service (lower answers 2). */
    public static final long REFERRER_STORE_VERSION = 80837300L;
    /** The Play services version AdvertisingIdClient asks for. */
    public static final int AD_ID_SERVICES_VERSION = 12451000;

    private PlayServicesStandIn() {
    }

    /** Play Store with the install referrer service, answering with these referrer details. */
    public static void installReferrerService(Application app, String referrer, long clickSeconds, long installSeconds,
            String installVersion) {
        // Replacing means a second call installs the package again at the referrer version.
        installPackage(app, ReferrerServiceStandIn.PACKAGE, REFERRER_STORE_VERSION, true);
        ComponentName service = new ComponentName(ReferrerServiceStandIn.PACKAGE, ReferrerServiceStandIn.SERVICE);
        addService(app, service, ReferrerServiceStandIn.ACTION);
        bind(app, new Intent(ReferrerServiceStandIn.ACTION).setComponent(service), service,
                new ReferrerServiceStandIn(referrer, clickSeconds, installSeconds, installVersion));
    }

    /** Play services with the advertising id service, answering with this id and limit-ad-tracking flag. */
    public static void installAdIdService(Application app, String adId, boolean limitAdTracking) {
        // This does not replace a Play Store that installReferrerService already put in place.
        // When no store is installed it adds one, since the availability shadow answers 9 without
        // it.
        installPackage(app, ReferrerServiceStandIn.PACKAGE, REFERRER_STORE_VERSION, false);
        installPackage(app, AdIdServiceStandIn.PACKAGE, AD_ID_SERVICES_VERSION, true);
        ComponentName service = new ComponentName(AdIdServiceStandIn.PACKAGE, AdIdServiceStandIn.class.getName());
        addService(app, service, AdIdServiceStandIn.ACTION);
        bind(app, new Intent(AdIdServiceStandIn.ACTION).setPackage(AdIdServiceStandIn.PACKAGE), service,
                new AdIdServiceStandIn(adId, limitAdTracking));
    }

    /**
     * With replace false, an installed package is kept as it is: getPackageInfo returns, and only
     * NameNotFoundException leads on to the install.
     */
    private static void installPackage(Application app, String packageName, long version, boolean replace) {
        PackageManager pm = app.getPackageManager();
        if (!replace) {
            try {
                pm.getPackageInfo(packageName, 0);
                return;
            } catch (PackageManager.NameNotFoundException absent) {
                // install it below
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Both version fields are set because readers differ: ShadowPlayServicesAvailability reads
        // the int versionCode. Both constants fit in an int, so the cast keeps them whole
        // (12451000 stays 12451000).
        info.setLongVersionCode(version);
        info.versionCode = (int) version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // An enabled application is needed, because the availability shadow answers 3 for a
        // disabled one.
        info.applicationInfo.enabled = true;
        Shadows.shadowOf(pm).installPackage(info);
    }

    private static void addService(Application app, ComponentName service, String action) {
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        // If the component is already registered, this call adds no second entry for it.
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(action));
    }

    private static void bind(Application app, Intent intent, ComponentName service, IBinder binder) {
        // The binding is recorded on the application's shadow, so any context in the test that
        // binds with this intent receives this binder.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, service, binder);
    }
}
