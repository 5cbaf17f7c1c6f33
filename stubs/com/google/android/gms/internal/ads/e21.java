// Stand-in for the Mobile Ads SDK's bundled Tink KeyStatus (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class e21 {
    public static final e21 b = new e21("ENABLED");
    public static final e21 c = new e21("DISABLED");
    public static final e21 d = new e21("DESTROYED");

    private final String name;

    private e21(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
