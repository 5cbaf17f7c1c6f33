// Stand-in for the Google Mobile Ads SDK (play-services-ads): the binder wrapper around a paid-event listener.
package app.ads2;

import adsdk.AdPaidValue;
import adsdk.PaidEventListener;

public class PaidEventWrapper {
    private final PaidEventListener listener;

    public PaidEventWrapper(PaidEventListener listener) {
        this.listener = listener;
    }

    public void onPaidEvent(AdPaidValue value) {
        listener.onPaidEvent(value);
    }
}
