// Stand-in for the Mobile Ads SDK's bundled Tink primitive-set entry (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class l21 {
    /** Output prefix type. */
    public final x81 d;
    /** Key id. */
    public final int e;
    /** Key type URL. */
    public final String f;
    /** Status code: 3 enabled, 4 disabled, 5 destroyed. */
    public final int h;

    public l21(x81 outputPrefixType, int keyId, String keyType, int status) {
        this.d = outputPrefixType;
        this.e = keyId;
        this.f = keyType;
        this.h = status;
    }
}
