/*
 * Reacts to full-screen events of one open ad. Clicks add to AdManager's click tally, and a
 * dismiss posts OPEN_DISMISS on the default EventBus. A show attaches a paid-event listener, so
 * revenue for this id and scene is reported. Impressions are ignored.
 */
package app.ads;

import android.os.RemoteException;

import adlog.AdErrorLogger;

import com.google.android.gms.internal.ads.ib_2;

import app.ads2.PaidEventWrapper;

import fullscreen.FullScreenCallback;

import listeners.OpenPaidListener;

import org.greenrobot.eventbus.EventBus;

public final class OpenAdListener extends FullScreenCallback {
    public final String adId;
    public final AdScene adScene;
    public final ib_2 ad;

    public OpenAdListener(final String adId, final AdScene adScene, final ib_2 ad) {
        this.adId = adId;
        this.adScene = adScene;
        this.ad = ad;
    }

    @Override
    public final void onClicked() {
        AdManager.recordAdCount(AdType.TYPE_OPEN, AdManager.clickSuffix, this.adScene, this.adId);
    }

    @Override
    public final void onDismissed() {
        EventBus.getDefault().post(new SqAdEvent(AdEventType.OPEN_DISMISS, this.adId, this.adScene));
    }

    @Override
    public final void onShowed() {
        // The listener is wrapped before being handed to the ad. A RemoteException from that call
        // is logged, and the show goes on without paid reporting.
        final OpenPaidListener listener = new OpenPaidListener(this.adId, this.ad, this.adScene, 9);
        try {
            // keeps the RemoteException handler reachable
            if (false) {
                throw (RemoteException) null;
            }
            this.ad.a.C1(new PaidEventWrapper(listener));
        } catch (RemoteException e) {
            AdErrorLogger.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onImpression() {
    }
}
