// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not on the class path),
// built with an int tag in CoreUtils' static setup.
package com.google.android.gms.internal.ads;

public final class er0 {
    public final int tag;

    public er0(int tag) {
        this.tag = tag;
    }
}
