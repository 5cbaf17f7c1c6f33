/*
 * Each outcome of loading one open-ad id clears its loading flag and logs the id, "type_open" and
 * the elapsed milliseconds, plus the error message on failure. A success stores the ad in
 * AdManager.loadedAds, and a failure counts toward the round's total. Unlike the interstitial
 * callback there is no postResult switch, so the round's outcome is posted whenever its condition
 * is met.
 */
package app.ads;

import adsdk.AdLoadError;

import com.google.android.gms.internal.ads.ib_2;

import app.tracking.AdReporter;
import app.util.CoreUtils;

import org.greenrobot.eventbus.EventBus;

import interstitial.LoadCallback;

import refs.CountHolder;
import refs.FlagHolder;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Load callback for one open-ad id in AdManager.openAdIds. resultPosted and failCount are shared
 * across the round, so at most one OPEN_SUCCESS or OPEN_FAIL is posted.
 */
public final class OpenLoadCallback extends LoadCallback {
    public final String adId;
    public final long startTime;
    public final FlagHolder resultPosted;
    public final AdScene adScene;
    public final CountHolder failCount;

    public OpenLoadCallback(String adId, long startTime, FlagHolder resultPosted, AdScene adScene, CountHolder failCount) {
        this.adId = adId;
        this.startTime = startTime;
        this.resultPosted = resultPosted;
        this.adScene = adScene;
        this.failCount = failCount;
    }

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        CoreUtils.checkParameterNotNull("type_open id:" + adId + "  ,ad load fail", "msg");
        Pair[] params = new Pair[4];
        params[0] = new Pair("ghsd_w", adId);
        params[1] = new Pair("ooksd", "type_open");
        params[2] = new Pair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        params[3] = new Pair("mksslp", loadAdError.message);
        AdReporter.logEvent("n4_c5_g3k0", MapsKt.mapOf(params));
        // With two open ids, the first failure makes the count 1 and posts nothing. The second
        // makes it 2, equal to the size, and posts OPEN_FAIL with an empty id unless a success
        // already set the flag.
        if (++failCount.value == AdManager.openAdIds.size()) {
            if (!resultPosted.value) {
                resultPosted.value = true;
                EventBus.getDefault().post(new SqAdEvent(AdEventType.OPEN_FAIL, "", adScene));
            }
        }
    }

    @Override
    public final void onLoaded(Object loaded) {
        ib_2 ad = (ib_2) loaded;
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        CoreUtils.checkParameterNotNull("type_open id:" + adId + "  ,ad load success", "msg");
        Pair[] params = new Pair[3];
        params[0] = new Pair("ghsd_w", adId);
        params[1] = new Pair("ooksd", "type_open");
        params[2] = new Pair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        AdReporter.logEvent("r5_q2_d7t8", MapsKt.mapOf(params));
        // The ad is stored after logging but before the flag check, so a loaded ad is kept even
        // when another id already posted success.
        AdManager.loadedAds.put(adId, ad);
        if (!resultPosted.value) {
            resultPosted.value = true;
            EventBus.getDefault().post(new SqAdEvent(AdEventType.OPEN_SUCCESS, adId, adScene));
        }
    }
}
