// Stand-in for the Google Mobile Ads SDK (play-services-ads): its native ad implementation.
// The assets come from the request: headline = ad unit id, body = the requesting package name,
// call-to-action = the app label, icon and media = the app icon. A click (kn.click) reaches the
// load's ad listener; paid events happen only when code calls Remote.raisePaidEvent.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import adsdk.AdNetwork;
import adsdk.AdPaidValue;
import adsdk.AdResponseInfo;

import app.ads2.AdListenerWrapper;
import app.ads2.PaidEventWrapper;
import app.ads2.RemoteResponseInfo;

import nativead.NativeAdHolder;

public class kn extends NativeAdHolder {
    public final Remote a;
    public final jn c;
    private final AdListenerWrapper adListener;
    private final RemoteResponseInfo info;

    public kn(Context context, String adUnitId, AdListenerWrapper adListener) {
        ApplicationInfo app = context.getApplicationInfo();
        PackageManager pm = context.getPackageManager();
        this.a = new Remote(adUnitId, context.getPackageName(), app.loadLabel(pm).toString(), app.loadIcon(pm));
        this.c = new jn(app.loadIcon(pm));
        this.adListener = adListener;
        this.info = AdNetwork.response();
    }

    /**
     * A click on one of the ad's asset views: reported to the ad listener of the load.
     */
    public void click() {
        // Only clicks reach the listener; no impression callback is ever raised, while the SDK
        // reports impressions through the same ad listener.
        if (adListener != null) {
            adListener.listener.onClicked();
        }
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        return new AdResponseInfo(info);
    }

    public static final class Remote {
        private final String headline;
        private final String body;
        private final String callToAction;
        private final Drawable media;
        private PaidEventWrapper paidListener;

        Remote(String headline, String body, String callToAction, Drawable media) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
            this.media = media;
        }

        public String x() throws RemoteException {
            return headline;
        }

        public String t() throws RemoteException {
            return body;
        }

        public String u() throws RemoteException {
            return callToAction;
        }

        public Drawable i() throws RemoteException {
            return media;
        }

        public void C0(PaidEventWrapper listener) throws RemoteException {
            this.paidListener = listener;
        }

        public void raisePaidEvent(AdPaidValue value) {
            if (paidListener != null) {
                paidListener.onPaidEvent(value);
            }
        }
    }
}
