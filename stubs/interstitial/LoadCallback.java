// Stand-in for the Google Mobile Ads SDK (play-services-ads): the load callback of full-screen ads (InterstitialAdLoadCallback, AppOpenAdLoadCallback).
package interstitial;

import adsdk.AdLoadError;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(AdLoadError error) {
    }
}
