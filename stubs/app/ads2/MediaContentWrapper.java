// Stand-in for the Google Mobile Ads SDK (play-services-ads): the media content of a native ad (MediaContent).
package app.ads2;

import android.graphics.drawable.Drawable;

public class MediaContentWrapper {
    public final Drawable media;

    public MediaContentWrapper(Drawable media) {
        this.media = media;
    }
}
