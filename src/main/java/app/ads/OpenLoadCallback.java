package app.ads;

import adsdk.AdLoadError;

import maps.MapUtils;

import com.google.android.gms.internal.ads.ib_2;

import core.KeyValuePair;

import app.session.AppConfig;
import app.tracking.AdReporter;
import app.util.CoreUtils;

import org.greenrobot.eventbus.EventBus;

import interstitial.LoadCallback;

import refs.AdRefHolder;
import refs.FlagHolder;

/**
 * Load callback for one open-ad id in AdManager.topAdIds. callbackFlag and loadCounter are shared
 * across the round, so at most one OPEN_SUCCESS or OPEN_FAIL is posted.
 */
public final class OpenLoadCallback extends LoadCallback {
    public final String adId;
    public final long startTime;
    public final FlagHolder callbackFlag;
    public final AdScene adScene;
    public final AdRefHolder loadCounter;

    public OpenLoadCallback(String adId, long startTime, FlagHolder callbackFlag, AdScene adScene, AdRefHolder loadCounter) {
        this.adId = adId;
        this.startTime = startTime;
        this.callbackFlag = callbackFlag;
        this.adScene = adScene;
        this.loadCounter = loadCounter;
    }

    @Override
    public final void onLoadFailed(AdLoadError p1) {
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        boolean configLoaded = AppConfig.configLoaded;
        AdType adType = AdType.TYPE_OPEN;
        CoreUtils.checkParameterNotNull("type_open id:" + adId + "  ,ad load fail", "msg");
        KeyValuePair[] params = new KeyValuePair[4];
        params[0] = new KeyValuePair("ghsd_w", adId);
        params[1] = new KeyValuePair("ooksd", "type_open");
        params[2] = new KeyValuePair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        params[3] = new KeyValuePair("mksslp", (String) p1.message);
        AdReporter.logEvent("n4_c5_g3k0", MapUtils.toMap(params));
        // Only failures advance the counter, so OPEN_FAIL fires only when every id failed, e.g.
        // the third failure of three ids. The event carries an empty id.
        if (++loadCounter.value == AdManager.topAdIds.size()) {
            if (!callbackFlag.value) {
                callbackFlag.value = true;
                EventBus.getDefault().post(new SqAdEvent(AdEventType.OPEN_FAIL, "", adScene));
            }
        }
    }

    @Override
    public final void onLoaded(Object loaded) {
        ib_2 ad = (ib_2) loaded;
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        boolean configLoaded = AppConfig.configLoaded;
        AdType adType = AdType.TYPE_OPEN;
        CoreUtils.checkParameterNotNull("type_open id:" + adId + "  ,ad load success", "msg");
        KeyValuePair[] params = new KeyValuePair[3];
        params[0] = new KeyValuePair("ghsd_w", adId);
        params[1] = new KeyValuePair("ooksd", "type_open");
        params[2] = new KeyValuePair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        AdReporter.logEvent("r5_q2_d7t8", MapUtils.toMap(params));
        // The ad is stored before OPEN_SUCCESS is posted, so listeners can fetch it from
        // loadedAds.
        AdManager.loadedAds.put(adId, ad);
        if (!callbackFlag.value) {
            callbackFlag.value = true;
            EventBus.getDefault().post(new SqAdEvent(AdEventType.OPEN_SUCCESS, adId, adScene));
        }
    }
}
