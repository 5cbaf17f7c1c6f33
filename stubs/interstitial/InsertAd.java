// Stand-in for the Google Mobile Ads SDK (play-services-ads): the interstitial ad (InterstitialAd).
package interstitial;

import android.app.Activity;
import android.content.Context;

import adsdk.AdLoadError;
import adsdk.AdNetwork;
import adsdk.AdResponseInfo;

import app.wrapper.AdRequestWrapper;

import com.google.android.gms.internal.ads.ck;

public abstract class InsertAd {

    /**
     * Answers later on the main thread: onLoaded with a new interstitial for a well-formed id,
     * onLoadFailed otherwise. The request is not consulted.
     */
    public static void load(Context context, final String adUnitId, AdRequestWrapper request, final LoadCallback callback) {
        final AdLoadError error = AdNetwork.check(adUnitId);
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onLoaded(new ck(adUnitId));
                } else {
                    callback.onLoadFailed(error);
                }
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract AdResponseInfo getResponseInfo();
}
