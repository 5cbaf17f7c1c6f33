// Stand-in for the Mobile Ads SDK's bundled Tink AES-EAX parameters variant (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class h31 {
    public static final h31 b = new h31("TINK");
    public static final h31 c = new h31("CRUNCHY");
    public static final h31 d = new h31("NO_PREFIX");

    private final String name;

    private h31(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
