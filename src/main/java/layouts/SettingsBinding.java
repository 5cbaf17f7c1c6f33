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
    public final LinearLayout thirdOption;
    // sq_rate
    public final LinearLayout firstOption;
    // sq_share
    public final LinearLayout secondOption;

    public SettingsBinding(RelativeLayout root, ImageView backButton, LinearLayout thirdOption,
            LinearLayout firstOption, LinearLayout secondOption) {
        this.root = root;
        this.backButton = backButton;
        this.thirdOption = thirdOption;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
