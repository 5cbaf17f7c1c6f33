/*
 * Holds the loading screen's two views, set once by the constructor, and hands the root to code
 * that takes a ScreenBinding.
 */
package layouts;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import binding.ScreenBinding;

/**
 * Views of activity_load: the root and the spinner image sq_lo_img.
 */
public final class LoadingBinding implements ScreenBinding {
    public final RelativeLayout root;
    public final ImageView sqLoImg;

    public LoadingBinding(RelativeLayout root, ImageView sqLoImg) {
        this.root = root;
        this.sqLoImg = sqLoImg;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
