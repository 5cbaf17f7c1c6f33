/*
 * Holds the views of the IP-info screen: the IP, location and speed texts, a loading layer with
 * its spinner, the back button and the ad container.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ScreenBinding;

/**
 * Views of activity_ip_info, in the order IpInfoBindingLambda looks them up (the views it only
 * checks are not kept).
 */
public final class IpInfoBinding implements ScreenBinding {
    public final RelativeLayout root;
    // back
    public final ImageView backButton;
    // info_down
    public final TextView speedDown;
    // info_ip
    public final TextView ipText;
    // info_location
    public final TextView locationText;
    // info_up
    public final TextView speedUp;
    // ip_lo_layout: the loading layout
    public final RelativeLayout loadingView;
    // lo_csc: the loading spinner
    public final ImageView loadingSpinner;
    // sq_native
    public final FrameLayout adContainer;

    /**
     * Four TextView parameters sit in a row (speedDown, ipText, locationText, speedUp), so callers
     * must pass them in exactly this order; the compiler cannot catch a swap.
     */
    public IpInfoBinding(RelativeLayout root, ImageView backButton, TextView speedDown, TextView ipText,
            TextView locationText, TextView speedUp, RelativeLayout loadingView, ImageView loadingSpinner,
            FrameLayout adContainer) {
        this.root = root;
        this.backButton = backButton;
        this.speedDown = speedDown;
        this.ipText = ipText;
        this.locationText = locationText;
        this.speedUp = speedUp;
        this.loadingView = loadingView;
        this.loadingSpinner = loadingSpinner;
        this.adContainer = adContainer;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
