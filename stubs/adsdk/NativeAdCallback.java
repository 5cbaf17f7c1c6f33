// Stand-in for the Google Mobile Ads SDK (play-services-ads): the ad listener of a native ad load (AdListener).
package adsdk;

/**
 * Only load failure and click are reported; AdListener also has loaded, opened, closed and
 * impression callbacks.
 */
public abstract class NativeAdCallback {
    public void onLoadFailed(AdLoadError error) {
    }

    public void onClicked() {
    }
}
