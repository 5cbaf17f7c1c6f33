/*
 * Holds the settings screen's back button and option rows in final fields set once by the
 * constructor, and getRoot exposes the root layout through ScreenBinding.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import binding.ScreenBinding;

/**
 * Views of activity_set, in the factory's order (back, sq_privacy, sq_rate, sq_share); de_state
 * and set_title are checked there but not kept.
 */
public final class SettingsBinding implements ScreenBinding {
    public final RelativeLayout root;
    // back
    public final ImageView backButton;
    // sq_privacy
    public final LinearLayout privacyButton;
    // sq_rate
    public final LinearLayout rateButton;
    // sq_share
    public final LinearLayout shareButton;

    /**
     * The three LinearLayout parameters share a type, so only their order keeps privacy, rate and
     * share on the right rows.
     */
    public SettingsBinding(RelativeLayout root, ImageView backButton, LinearLayout privacyButton,
            LinearLayout rateButton, LinearLayout shareButton) {
        this.root = root;
        this.backButton = backButton;
        this.privacyButton = privacyButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
