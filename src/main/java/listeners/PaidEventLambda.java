package listeners;

import adsdk.AdPaidValue;
import adsdk.PaidEventListener;

import app.ads.AdManager;
import app.ads.AdScene;
import app.ads.OpenReportCoroutine;
import app.util.ResultKt;

import com.google.android.gms.internal.ads.ib_2;

import coroutines.DispatcherProvider;

/**
 * Paid-event listener for one shown open ad: reports the paid value on the background dispatcher
 * through OpenReportCoroutine.
 */
public final class PaidEventLambda implements PaidEventListener {
    public final String adId;
    public final ib_2 ad;
    public final AdScene adScene;
    public final int type;

    public PaidEventLambda(String adId, ib_2 ad, AdScene adScene, int type) {
        this.adId = adId;
        this.ad = ad;
        this.adScene = adScene;
        this.type = type;
    }

    @Override
    public final void onPaidEvent(AdPaidValue adValue) {
        ResultKt.launch(AdManager.scope, DispatcherProvider.background, new OpenReportCoroutine(adId, adValue, ad, adScene, null), 2);
    }
}
