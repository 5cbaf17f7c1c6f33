/*
 * Holds the views of the details screen: the status image and texts, the action and add-time rows,
 * the back button and the native ad container.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ScreenBinding;

/**
 * Views of activity_details, in the order ComponentFactory kind 5 looks them up.
 */
public final class DetailsBinding implements ScreenBinding {
    public final RelativeLayout root;
    // back
    public final ImageView backButton;
    // de_add_layout: the add-time row, shown only when connected
    public final LinearLayout addTimeButton;
    // de_lo_layout
    public final LinearLayout actionButton;
    // de_state
    public final ImageView statusImage;
    // de_text
    public final TextView actionText;
    // de_title
    public final TextView statusText;
    // sq_native
    public final FrameLayout adContainer;

    /**
     * Argument order matters: actionText and statusText are both TextView, and addTimeButton and
     * actionButton are both LinearLayout, so a swap still compiles but wires the wrong view.
     */
    public DetailsBinding(RelativeLayout root, ImageView backButton, LinearLayout addTimeButton,
            LinearLayout actionButton, ImageView statusImage, TextView actionText, TextView statusText,
            FrameLayout adContainer) {
        this.root = root;
        this.backButton = backButton;
        this.addTimeButton = addTimeButton;
        this.actionButton = actionButton;
        this.statusImage = statusImage;
        this.actionText = actionText;
        this.statusText = statusText;
        this.adContainer = adContainer;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
