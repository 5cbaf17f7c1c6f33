// Stand-in for the Mobile Ads SDK's bundled Tink AesEaxParams proto message (play-services-ads, not on the class
// path): uint32 iv_size = 1.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class j71 implements ua1.Message {
    private int ivSize;

    /** New builder holding an empty message. */
    public static ua1 w() {
        return new ua1(new j71());
    }

    /** Sets iv_size (field 1). */
    public static void z(j71 msg, int ivSize) {
        msg.ivSize = ivSize;
    }

    @Override
    public j71 copy() {
        j71 copy = new j71();
        copy.ivSize = ivSize;
        return copy;
    }

    /** Protobuf serialization. */
    public byte[] c() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (ivSize != 0) {
            h71.writeVarint(out, (1 << 3) | 0);
            h71.writeVarint(out, ivSize & 0xFFFFFFFFL);
        }
        return out.toByteArray();
    }
}
