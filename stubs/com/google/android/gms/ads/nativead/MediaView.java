// Stand-in for the Google Mobile Ads SDK (play-services-ads): the view that shows a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads2.MediaContentWrapper;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the content's media in one ImageView filling this view; null clears it.
     */
    public void setMediaContent(MediaContentWrapper content) {
        removeAllViews();
        if (content != null) {
            // Only a still drawable goes into a plain ImageView; the SDK's MediaView can also play
            // video content.
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(content.media);
            addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
