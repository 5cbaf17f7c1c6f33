// Stand-in for the Mobile Ads SDK's bundled Tink KeyTemplate proto message (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class g81 {
    public final String typeUrl;
    /**
     * A plain mutable array, unlike the proto message's immutable byte string.
     */
    public final byte[] value;
    public final x81 outputPrefixType;

    g81(String typeUrl, byte[] value, x81 outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    /** New builder. */
    public static f81 v() {
        return new f81();
    }
}
