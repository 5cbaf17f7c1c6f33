/*
 * Handles load failures and clicks for one native ad id. A failure clears the id's loading flag
 * and logs an event with the id, "type_native", the elapsed milliseconds and the error message,
 * but posts no EventBus event. A click records a click count and posts NATIVE_CLICK.
 */
package app.ads;

import adsdk.AdLoadError;
import adsdk.NativeAdCallback;

import app.session.AppConfig;
import app.tracking.AdReporter;
import app.util.CoreUtils;

import org.greenrobot.eventbus.EventBus;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 加载native回调
 * 回调中记录返回结果
 */
public final class NativeLoadCallback extends NativeAdCallback {
    public final String adId;
    public final AdScene adScene;
    public final long startTime;

    public NativeLoadCallback(String adId, AdScene adScene, long startTime) {
        this.adId = adId;
        this.adScene = adScene;
        this.startTime = startTime;
    }

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
        AdManager.loadingFlags.put(adId, Boolean.FALSE);
        CoreUtils.checkParameterNotNull("type_native id:" + adId + "  ,ad load fail", "msg");
        Pair[] params = new Pair[4];
        params[0] = new Pair("ghsd_w", adId);
        params[1] = new Pair("ooksd", "type_native");
        params[2] = new Pair("mkksa", String.valueOf(System.currentTimeMillis() - startTime));
        params[3] = new Pair("mksslp", loadAdError.message);
        AdReporter.logEvent("n4_c5_g3k0", MapsKt.mapOf(params));
    }

    @Override
    public final void onClicked() {
        // The click count uses AppConfig.currentScene at click time, while the posted event
        // carries the scene given to the constructor, so the two can differ.
        AdManager.recordAdCount(AdType.TYPE_NATIVE, AdManager.clickSuffix, AppConfig.currentScene, adId);
        EventBus.getDefault().post(new SqAdEvent(AdEventType.NATIVE_CLICK, adId, adScene));
    }
}
