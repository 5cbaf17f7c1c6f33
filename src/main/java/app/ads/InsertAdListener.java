/*
 * Reacts to full-screen events of one interstitial ad loaded for a given scene and ad id. A click
 * adds to the click tally kept by AdManager, and a dismiss posts INSERT_DISMISS on the default
 * EventBus. A show attaches a paid-event listener to the ad, so revenue for this ad, scene and id
 * can be reported afterwards.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ck;

import app.ads2.FullScreenRemote;
import app.ads2.PaidEventWrapper;

import adlog.AdErrorLogger;

import fullscreen.FullScreenCallback;

import interstitial.InsertAd;

import paid.InsertPaidListener;

import org.greenrobot.eventbus.EventBus;

public final class InsertAdListener extends FullScreenCallback {
    public final AdScene adScene;
    public final String adId;
    public final InsertAd ad;
    public final Context context;

    public InsertAdListener(final Context context, final InsertAd ad, final AdScene adScene, final String adId) {
        this.adScene = adScene;
        this.adId = adId;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void onClicked() {
        AdManager.recordAdCount(AdType.TYPE_INSERT, AdManager.clickSuffix, this.adScene, this.adId);
    }

    @Override
    public final void onDismissed() {
        EventBus.getDefault().post(new SqAdEvent(AdEventType.INSERT_DISMISS, this.adId, this.adScene));
    }

    @Override
    public final void onShowed() {
        final InsertPaidListener listener = new InsertPaidListener(this.context, this.ad, this.adScene, this.adId);
        // The cast throws ClassCastException if the InsertAd given to the constructor is not of
        // this concrete type.
        final ck remoteAd = (ck) this.ad;
        try {
            final FullScreenRemote remote = remoteAd.c;
            // When this field is null no paid listener is set, so that show produces no paid
            // report.
            if (remote != null) {
                remote.setPaidListener(new PaidEventWrapper(listener));
            }
        } catch (RemoteException e) {
            // The exception is logged and swallowed, so the show goes on without paid reporting.
            AdErrorLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
