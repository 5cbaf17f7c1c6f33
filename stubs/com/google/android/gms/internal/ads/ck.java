// Stand-in for the Google Mobile Ads SDK (play-services-ads): its interstitial implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsdk.AdNetwork;
import adsdk.AdResponseInfo;

import app.ads2.FullScreenRemote;

import interstitial.InsertAd;

public class ck extends InsertAd {
    public final String adUnitId;
    public final FullScreenRemote c;

    public ck(String adUnitId) {
        this.adUnitId = adUnitId;
        this.c = new FullScreenRemote(AdNetwork.response());
    }

    @Override
    public void show(Activity activity) {
        c.show(activity);
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        return new AdResponseInfo(c.info);
    }
}
