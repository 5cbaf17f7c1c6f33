// Stand-in for the Mobile Ads SDK's bundled Tink KeyTemplate proto builder (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class f81 {
    private String typeUrl = "";
    private byte[] value = new byte[0];
    private x81 outputPrefixType = x81.UNKNOWN_PREFIX;

    /**
     * Null is stored as is, whereas a generated protobuf setter throws NullPointerException.
     */
    public void f(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void g(byte[] value) {
        this.value = value.clone();
    }

    public void e(x81 prefix) {
        this.outputPrefixType = prefix;
    }

    /** Builds the key template. */
    public Object b() {
        return new g81(typeUrl, value.clone(), outputPrefixType);
    }
}
