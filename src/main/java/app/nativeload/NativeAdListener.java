/*
 * Handles a native ad load for one ad id. It clears that id's loading flag, caches the ad, and
 * reports the load time. Through a flag shared by every listener of the same load call, it posts
 * one success event for the whole call.
 */
package app.nativeload;

import app.ads.AdEventType;
import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.tracking.AdReporter;

import nativead.NativeAdHolder;

import org.greenrobot.eventbus.EventBus;

import refs.FlagHolder;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Load listener for one native id in AdManager.nativeAdIds: caches the loaded ad and posts
 * NATIVE_SUCCESS once per loadNativeAd call (the flag is shared by every id of that call).
 */
public final class NativeAdListener implements NativeAdHolder.OnNativeAdLoadedListener {
    public final String adId;
    public final long startTime;
    public final FlagHolder resultPosted;
    public final AdScene adScene;

    public NativeAdListener(String adId, long startTime, FlagHolder resultPosted, AdScene adScene) {
        this.adId = adId;
        this.startTime = startTime;
        this.resultPosted = resultPosted;
        this.adScene = adScene;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder ad) {
        // Marks this id as no longer loading before anything else is done with the ad.
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        // The ad is stored before NATIVE_SUCCESS is posted, so listeners can find it in loadedAds.
        AdManager.loadedAds.put(adId, ad);
        Pair[] params = new Pair[3];
        params[0] = new Pair("ghsd_w", adId);
        params[1] = new Pair("ooksd", "type_native");
        // Elapsed load time in milliseconds, sent as a string: a listener built at 1000 that loads
        // at 3500 reports "2500".
        params[2] = new Pair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        AdReporter.logEvent("r5_q2_d7t8", MapsKt.mapOf(params));
        // Every listener of one call holds the same FlagHolder, so if three ids load, only the
        // first posts NATIVE_SUCCESS; the others still cache their ads and send their reports.
        if (!resultPosted.value) {
            resultPosted.value = true;
            EventBus.getDefault().post(new SqAdEvent(AdEventType.NATIVE_SUCCESS, adId, adScene));
        }
    }
}
