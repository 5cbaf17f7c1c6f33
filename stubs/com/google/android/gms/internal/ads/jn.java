// Stand-in for the Google Mobile Ads SDK (play-services-ads): a native ad image (NativeAd.Image).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class jn {
    public final Drawable b;

    public jn(Drawable b) {
        this.b = b;
    }
}
