// Stand-in for the measurement SDK's bundled protobuf ByteString (not on the class path): an immutable byte string.
package com.google.android.gms.internal.measurement;

public final class k5_2 {
    private final byte[] bytes;

    public k5_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
