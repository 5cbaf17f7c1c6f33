/*
 * Holds the main screen's views in final fields, each set once by the constructor from the
 * argument in the same position. getRoot exposes the root layout to code that takes a
 * ScreenBinding. The comment above each field gives the layout id the view came from, which is the
 * name to search for when changing that view.
 */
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
    public final TextView addTimeButton;
    // main_check
    public final TextView checkIpButton;
    // main_set
    public final ImageView settingsButton;
    // main_smart_server
    public final LinearLayout serverButton;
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
    public final TextView countdownText;

    /**
     * Several parameters share a type (two LinearLayouts and several ImageViews and TextViews), so
     * a swapped pair still compiles but binds the wrong view. Arguments are stored unchecked, so a
     * null stays null.
     */
    public MainBinding(RelativeLayout root, ImageView connectingProgress, TextView addTimeButton,
            TextView checkIpButton, ImageView settingsButton, LinearLayout serverButton,
            ImageView speedButton, ImageView connectIcon, TextView statusText,
            LinearLayout connectingOverlay, FrameLayout adContainer, TextView countdownText) {
        this.root = root;
        this.connectingProgress = connectingProgress;
        this.addTimeButton = addTimeButton;
        this.checkIpButton = checkIpButton;
        this.settingsButton = settingsButton;
        this.serverButton = serverButton;
        this.speedButton = speedButton;
        this.connectIcon = connectIcon;
        this.statusText = statusText;
        this.connectingOverlay = connectingOverlay;
        this.adContainer = adContainer;
        this.countdownText = countdownText;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
