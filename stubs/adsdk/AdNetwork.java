// Stand-in for the Google Mobile Ads SDK (play-services-ads): the ad network its loads talk to.
// Decides every load locally (no network): a well-formed ad-unit id loads, any other id fails.
package adsdk;

import android.os.Handler;
import android.os.Looper;

import app.ads2.RemoteResponseInfo;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.UUID;
import java.util.regex.Pattern;

public final class AdNetwork {
    private static final Pattern AD_UNIT_ID = Pattern.compile("^ca-app-pub-\\d+/\\d+$");

    private AdNetwork() {
    }

    /**
     * Returns null when the id has the ad-unit id form "ca-app-pub-<digits>/<digits>", otherwise
     * the load error for it.
     */
    public static AdLoadError check(String adUnitId) {
        if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new AdLoadError(1, "Invalid ad unit ID: " + adUnitId);
    }

    /**
     * Load answers and dismissals arrive later on the main thread, as they do from the SDK.
     */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A new response: a random response id, served by the AdMob adapter.
     */
    public static RemoteResponseInfo response() {
        // The response id is a fresh random UUID and the adapter is always AdMob's, where the SDK
        // takes both from the ad server's answer.
        return new RemoteResponseInfo(UUID.randomUUID().toString(), AdMobAdapter.class.getName());
    }
}
