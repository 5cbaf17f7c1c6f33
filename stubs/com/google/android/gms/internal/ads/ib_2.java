// Stand-in for the Google Mobile Ads SDK (play-services-ads): its app open ad.
// A show (Remote.r2) reports shown and impression at once and the dismissal on the next
// main-looper turn; paid events and clicks happen only when code calls raisePaidEvent/click.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import adsdk.AdLoadError;
import adsdk.AdNetwork;
import adsdk.AdPaidValue;

import app.ads2.PaidEventWrapper;
import app.ads2.RemoteResponseInfo;
import app.wrapper.AdRequestWrapper;

import fullscreen.FullScreenCallback;

import interstitial.LoadCallback;

import wrap.ObjectHolder;

public class ib_2 {
    public final String adUnitId;
    public final Remote a;
    public final jb_2 b;

    public ib_2(String adUnitId) {
        this.adUnitId = adUnitId;
        this.a = new Remote(AdNetwork.response());
        this.b = new jb_2();
    }

    /**
     * Answers later on the main thread: onLoaded with a new open ad for a well-formed id,
     * onLoadFailed otherwise. The request is not consulted.
     */
    public static void a(Context context, final String adUnitId, AdRequestWrapper request, final LoadCallback callback) {
        final AdLoadError error = AdNetwork.check(adUnitId);
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onLoaded(new ib_2(adUnitId));
                } else {
                    callback.onLoadFailed(error);
                }
            }
        });
    }

    public static final class Remote {
        private final RemoteResponseInfo info;
        private PaidEventWrapper paidListener;
        private jb_2 shownCallback;

        Remote(RemoteResponseInfo info) {
            this.info = info;
        }

        public void C1(PaidEventWrapper listener) {
            this.paidListener = listener;
        }

        public RemoteResponseInfo g() {
            return info;
        }

        /**
         * Shows the ad for the wrapped activity: cb.a gets onShowed and onImpression now and
         * onDismissed on the next main-looper turn.
         */
        public void r2(ObjectHolder activity, final jb_2 cb) throws RemoteException {
            // Each call reports another showing; in the SDK a full-screen ad shows only once, and
            // later show calls fail.
            this.shownCallback = cb;
            final FullScreenCallback callback = cb.a;
            // With no content callback nothing happens at all, while the SDK would still display
            // the ad.
            if (callback == null) {
                return;
            }
            callback.onShowed();
            callback.onImpression();
            AdNetwork.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDismissed();
                }
            });
        }

        public void click() {
            if (shownCallback != null && shownCallback.a != null) {
                shownCallback.a.onClicked();
            }
        }

        public void raisePaidEvent(AdPaidValue value) {
            if (paidListener != null) {
                paidListener.onPaidEvent(value);
            }
        }
    }
}
