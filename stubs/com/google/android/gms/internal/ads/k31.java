// Stand-in for the Mobile Ads SDK's bundled Tink mutable serialization registry holder (play-services-ads, not on
// the class path).
package com.google.android.gms.internal.ads;

public final class k31 {
    /** The global registry. */
    public static final y41 a = new y41();

    private k31() {}
}
