// Stand-in for the Mobile Ads SDK's bundled Tink monitoring keyset-info entry (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class k61 {
    public final e21 a;
    public final int b;
    public final String c;
    public final String d;

    public k61(e21 status, int keyId, String keyType, String keyPrefix) {
        this.a = status;
        this.b = keyId;
        this.c = keyType;
        this.d = keyPrefix;
    }
}
