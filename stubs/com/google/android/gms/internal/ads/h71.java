// Stand-in for the Mobile Ads SDK's bundled Tink AesEaxKeyFormat proto message (play-services-ads, not on the class
// path): AesEaxParams params = 1; uint32 key_size = 2.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class h71 implements ua1.Message {
    private j71 params;
    private int keySize;

    /** New builder holding an empty message. */
    public static ua1 w() {
        return new ua1(new h71());
    }

    /** Sets params (field 1). */
    public static void A(h71 msg, j71 params) {
        if (params == null) {
            throw new NullPointerException("params");
        }
        msg.params = params;
    }

    /** Sets key_size (field 2). */
    public static void B(h71 msg, int keySize) {
        msg.keySize = keySize;
    }

    @Override
    public h71 copy() {
        h71 copy = new h71();
        copy.params = params;
        copy.keySize = keySize;
        return copy;
    }

    /** Protobuf serialization. */
    public byte[] c() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            byte[] nested = params.c();
            writeVarint(out, (1 << 3) | 2);
            writeVarint(out, nested.length);
            out.write(nested, 0, nested.length);
        }
        if (keySize != 0) {
            writeVarint(out, (2 << 3) | 0);
            writeVarint(out, keySize & 0xFFFFFFFFL);
        }
        return out.toByteArray();
    }

    static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
