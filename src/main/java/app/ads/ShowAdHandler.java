/*
 * Receives paid events for a shown native ad and turns each into a report task launched on
 * AdManager.scope with the IO dispatcher. The type chosen at construction picks the task: 0
 * launches NativeShowReport and any other value launches NativeClickReport. Both tasks get the
 * show id, the paid value, the ad and the scene.
 */
package app.ads;

import adsdk.AdPaidValue;
import adsdk.PaidEventListener;

import app.util.CoreUtils;

import nativead.NativeAdHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ShowAdHandler implements PaidEventListener {
    public final int type;
    public final String showId;
    public final NativeAdHolder nativeAd;
    public final AdScene adScene;

    public ShowAdHandler(final String showId, final NativeAdHolder nativeAd, final AdScene adScene, final int type) {
        this.type = type;
        this.showId = showId;
        this.nativeAd = nativeAd;
        this.adScene = adScene;
    }

    @Override
    public final void onPaidEvent(final AdPaidValue adValue) {
        // For example, type 0 reports through NativeShowReport, while 1 or any other number falls
        // to default and uses NativeClickReport.
        switch (this.type) {
            case 0: {
                // Every field must be non-null before a report task is built from it.
                CoreUtils.checkParameterNotNull(showId, "$showid");
                CoreUtils.checkParameterNotNull(nativeAd, "$nativeAd");
                CoreUtils.checkParameterNotNull(adScene, "$adScene");
                // launch returns at once and the report runs on an IO thread, so onPaidEvent does
                // not wait for it.
                BuildersKt.launch(AdManager.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NativeShowReport(showId, adValue, nativeAd, adScene, null));
                return;
            }
            default: {
                CoreUtils.checkParameterNotNull(showId, "$showid");
                CoreUtils.checkParameterNotNull(nativeAd, "$nativeAd");
                CoreUtils.checkParameterNotNull(adScene, "$adScene");
                BuildersKt.launch(AdManager.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NativeClickReport(showId, adValue, nativeAd, adScene, null));
                return;
            }
        }
    }
}
