// Stand-in for the Google Mobile Ads SDK (play-services-ads): the paid-event listener (OnPaidEventListener).
package adsdk;

public interface PaidEventListener {
    /**
     * Takes this stub's AdPaidValue class, where the SDK passes AdValue.
     */
    void onPaidEvent(AdPaidValue value);
}
