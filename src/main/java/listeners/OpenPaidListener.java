/*
 * Reports revenue from an open ad. onPaidEvent hands the ad id, paid value, ad and scene to
 * OpenReportCoroutine and launches it in AdManager's shared scope, so the SDK callback returns at
 * once.
 */
package listeners;

import adsdk.AdPaidValue;
import adsdk.PaidEventListener;

import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.OpenReportCoroutine;

import com.google.android.gms.internal.ads.ib_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Paid-event listener for one shown open ad: reports the paid value on the background dispatcher
 * through OpenReportCoroutine.
 */
public final class OpenPaidListener implements PaidEventListener {
    public final String adId;
    public final ib_2 ad;
    public final AdScene adScene;
    public final int type;

    public OpenPaidListener(String adId, ib_2 ad, AdScene adScene, int type) {
        this.adId = adId;
        this.ad = ad;
        this.adScene = adScene;
        this.type = type;
    }

    @Override
    public final void onPaidEvent(AdPaidValue adValue) {
        // Dispatchers.IO is the pool for blocking work, and DEFAULT start schedules the coroutine
        // at once.
        BuildersKt.launch(AdManager.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new OpenReportCoroutine(adId, adValue, ad, adScene, null));
    }
}
