// Stand-in for the Google Mobile Ads SDK (play-services-ads): the native ad loader (AdLoader).
package app.adload;

import android.content.Context;

import adsdk.AdLoadError;
import adsdk.AdNetwork;

import app.ads2.AdListenerWrapper;
import app.ads2.NativeAdLoader;
import app.wrapper.AdRequestWrapper;

import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.li;

public class AdLoaderInstance {
    private final Context context;
    private final String adUnitId;
    private final NativeAdLoader loader;

    AdLoaderInstance(Context context, String adUnitId, NativeAdLoader loader) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.loader = loader;
    }

    /**
     * Answers later on the main thread: the native-ad-loaded listener gets a new native ad for a
     * well-formed id, the ad listener gets onLoadFailed otherwise. A listener that was never set
     * gets no call. The request is not consulted.
     */
    public void loadAd(AdRequestWrapper request) {
        // The real AdLoader fetches the ad over the network; here only AdNetwork.check on the id
        // decides success or failure.
        final AdLoadError error = AdNetwork.check(adUnitId);
        final li nativeListener = loader.nativeListener;
        final AdListenerWrapper adListener = loader.adListener;
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (nativeListener != null) {
                        nativeListener.listener.onNativeAdLoaded(new kn(context, adUnitId, adListener));
                    }
                } else if (adListener != null) {
                    adListener.listener.onLoadFailed(error);
                }
            }
        });
    }
}
