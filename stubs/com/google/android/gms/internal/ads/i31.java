// Stand-in for the Mobile Ads SDK's bundled Tink AES-EAX parameters (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class i31 extends j21 {
    /** Key size in bytes. */
    public final int a;
    /** IV size in bytes. */
    public final int b;
    /** Variant. */
    public final h31 c;

    /**
     * Sizes go unchecked here; Tink accepts only 16, 24 or 32-byte keys and 12 or 16-byte IVs.
     */
    public i31(int keySizeBytes, int ivSizeBytes, h31 variant) {
        this.a = keySizeBytes;
        this.b = ivSizeBytes;
        this.c = variant;
    }
}
