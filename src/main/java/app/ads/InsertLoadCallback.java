/*
 * Handles the outcome of loading one interstitial ad id in a round that tries the ids in
 * AdManager.insertAdIds. Each outcome clears the id's loading flag and logs an event carrying the
 * id, the type label and the elapsed milliseconds; a failure also carries the error message and
 * bumps the shared failCount. Because resultPosted and failCount are shared by the round's
 * callbacks, the first success or the failure that completes the count decides the single event
 * posted.
 */
package app.ads;

import adsdk.AdLoadError;

import app.tracking.AdReporter;
import app.util.CoreUtils;

import org.greenrobot.eventbus.EventBus;

import interstitial.InsertAd;
import interstitial.LoadCallback;

import refs.CountHolder;
import refs.FlagHolder;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class InsertLoadCallback extends LoadCallback {
    public final boolean postResult;
    public final FlagHolder resultPosted;
    public final AdScene adScene;
    public final long startTime;
    public final String adId;
    public final CountHolder failCount;

    public InsertLoadCallback(final String adId, final long startTime, final CountHolder failCount, final FlagHolder resultPosted, final boolean postResult, final AdScene adScene) {
        this.adId = adId;
        this.startTime = startTime;
        this.failCount = failCount;
        this.resultPosted = resultPosted;
        this.postResult = postResult;
        this.adScene = adScene;
    }

    @Override
    public final void onLoadFailed(final AdLoadError loadAdError) {
        AdManager.loadingFlags.put(this.adId, Boolean.FALSE);
        CoreUtils.checkParameterNotNull("type_insert id:" + this.adId + "  ,ad load fail", "msg");
        Pair[] params = new Pair[4];
        params[0] = new Pair("ghsd_w", this.adId);
        params[1] = new Pair("ooksd", "type_insert");
        // Elapsed time is wall-clock milliseconds, e.g. startTime 1000 and a current time of 1450
        // gives the string "450".
        params[2] = new Pair("mkksa", String.valueOf(System.currentTimeMillis() - this.startTime));
        params[3] = new Pair("mksslp", loadAdError.message);
        AdReporter.logEvent("n4_c5_g3k0", MapsKt.mapOf(params));
        // Only the failure that brings the count up to the number of ids can post INSERT_FAIL:
        // with three ids the third failure makes 3 == 3, while the first two do nothing more. A
        // success never increments the count, so a mixed round never reaches it.
        if (++this.failCount.value == AdManager.insertAdIds.size()) {
            // The shared flag allows at most one success or fail event per round. Nothing is
            // posted when postResult is false.
            if (!this.resultPosted.value && this.postResult) {
                this.resultPosted.value = true;
                EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_FAIL, "", this.adScene));
            }
        }
    }

    @Override
    public final void onLoaded(final Object ad) {
        final InsertAd insertAd = (InsertAd) ad;
        AdManager.loadingFlags.put(this.adId, Boolean.FALSE);
        // The ad is stored in AdManager.loadedAds under its id before the success event is posted,
        // so it is already there when INSERT_SUCCESS is sent.
        AdManager.loadedAds.put(this.adId, insertAd);
        CoreUtils.checkParameterNotNull("type_insert id:" + this.adId + "  ,ad load success", "msg");
        Pair[] params = new Pair[3];
        params[0] = new Pair("ghsd_w", this.adId);
        params[1] = new Pair("ooksd", "type_insert");
        params[2] = new Pair("mkksa", String.valueOf(System.currentTimeMillis() - this.startTime));
        AdReporter.logEvent("r5_q2_d7t8", MapsKt.mapOf(params));
        // Success needs no count: the first id to load posts INSERT_SUCCESS with its own id, and
        // later successes only store their ads.
        if (!this.resultPosted.value && this.postResult) {
            this.resultPosted.value = true;
            EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_SUCCESS, this.adId, this.adScene));
        }
    }
}
