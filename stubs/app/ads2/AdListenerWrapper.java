// Stand-in for the Google Mobile Ads SDK (play-services-ads): the binder wrapper around a native load's ad listener.
package app.ads2;

import adsdk.NativeAdCallback;

public class AdListenerWrapper {
    public final NativeAdCallback listener;

    public AdListenerWrapper(NativeAdCallback listener) {
        this.listener = listener;
    }
}
