// Stand-in for the Mobile Ads SDK's bundled Tink OutputPrefixType proto enum (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public enum x81 {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
