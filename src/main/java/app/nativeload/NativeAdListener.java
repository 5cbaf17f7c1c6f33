package app.nativeload;

import app.ads.AdEventType;
import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.SqAdEvent;
import app.tracking.AdReporter;

import core.KeyValuePair;

import maps.MapUtils;

import nativead.NativeAdHolder;

import org.greenrobot.eventbus.EventBus;

import refs.FlagHolder;

/**
 * Load listener for one native id in AdManager.nativeAdIds: caches the loaded ad and posts
 * NATIVE_SUCCESS once per loadNativeAd call (the flag is shared by every id of that call).
 */
public final class NativeAdListener implements NativeAdHolder.OnNativeAdLoadedListener {
    public final String adId;
    public final long startTime;
    public final FlagHolder posted;
    public final AdScene adScene;

    public NativeAdListener(String adId, long startTime, FlagHolder posted, AdScene adScene) {
        this.adId = adId;
        this.startTime = startTime;
        this.posted = posted;
        this.adScene = adScene;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder ad) {
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        // The ad is stored before NATIVE_SUCCESS is posted, so listeners can find it in loadedAds.
        AdManager.loadedAds.put(adId, ad);
        KeyValuePair[] params = new KeyValuePair[3];
        params[0] = new KeyValuePair("ghsd_w", adId);
        params[1] = new KeyValuePair("ooksd", "type_native");
        params[2] = new KeyValuePair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        AdReporter.logEvent("r5_q2_d7t8", MapUtils.toMap(params));
        if (!posted.value) {
            posted.value = true;
            EventBus.getDefault().post(new SqAdEvent(AdEventType.NATIVE_SUCCESS, adId, adScene));
        }
    }
}
