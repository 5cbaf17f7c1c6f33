/*
 * Holds the views of the add-time screen so the activity reaches them through fields rather than
 * lookups; getRoot hands back the outer RelativeLayout that contains them all.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ScreenBinding;

/**
 * Views of activity_add_time, in the order AddTimeBindingLambda looks them up (de_n_show and
 * de_state are checked there but not kept). The field names follow what each view does in
 * AddTimeActivity: action 0 (the back flow) sits on backButton, action 1 (reconnect) on
 * reconnectButton.
 */
public final class AddTimeBinding implements ScreenBinding {
    public final RelativeLayout root;
    // add_con
    public final TextView reconnectButton;
    // add_lo_layout: the loading layout
    public final RelativeLayout loadingView;
    // back
    public final ImageView backButton;
    // lo_csc: the loading spinner
    public final ImageView loadingSpinner;
    // sq_native
    public final FrameLayout adContainer;
    // time_show
    public final TextView countdownText;

    /**
     * The constructor only stores what it gets. Argument order matters: reconnectButton and
     * countdownText are both TextView, backButton and loadingSpinner both ImageView, and root and
     * loadingView both RelativeLayout, so a swap still compiles but wires the wrong view.
     */
    public AddTimeBinding(RelativeLayout root, TextView reconnectButton, RelativeLayout loadingView,
            ImageView backButton, ImageView loadingSpinner, FrameLayout adContainer, TextView countdownText) {
        this.root = root;
        this.reconnectButton = reconnectButton;
        this.loadingView = loadingView;
        this.backButton = backButton;
        this.loadingSpinner = loadingSpinner;
        this.adContainer = adContainer;
        this.countdownText = countdownText;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
