package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ScreenBinding;

/**
 * Views of activity_main, in the order MainViewFactory looks them up (main_lo is checked there but
 * not kept).
 */
public final class MainBinding implements ScreenBinding {
    public final RelativeLayout root;
    // con_brn_running
    public final ImageView connectingProgress;
    // main_add
    public final TextView shareButton;
    // main_check
    public final TextView detailsButton;
    // main_set
    public final ImageView serverButton;
    // main_smart_server
    public final LinearLayout menuButton;
    // main_speed
    public final ImageView speedButton;
    // main_state
    public final ImageView connectIcon;
    // main_state_text
    public final TextView statusText;
    // sq_ca_click
    public final LinearLayout connectingOverlay;
    // sq_native
    public final FrameLayout adContainer;
    // time_show
    public final TextView connectedPanel;

    public MainBinding(RelativeLayout root, ImageView connectingProgress, TextView shareButton,
            TextView detailsButton, ImageView serverButton, LinearLayout menuButton,
            ImageView speedButton, ImageView connectIcon, TextView statusText,
            LinearLayout connectingOverlay, FrameLayout adContainer, TextView connectedPanel) {
        this.root = root;
        this.connectingProgress = connectingProgress;
        this.shareButton = shareButton;
        this.detailsButton = detailsButton;
        this.serverButton = serverButton;
        this.menuButton = menuButton;
        this.speedButton = speedButton;
        this.connectIcon = connectIcon;
        this.statusText = statusText;
        this.connectingOverlay = connectingOverlay;
        this.adContainer = adContainer;
        this.connectedPanel = connectedPanel;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
