// Stand-in for the Google Mobile Ads SDK (play-services-ads): the native ad (NativeAd).
package nativead;

import adsdk.AdResponseInfo;

public abstract class NativeAdHolder {
    public abstract AdResponseInfo getResponseInfo();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdHolder ad);
    }
}
