// Stand-in for the measurement SDK's bundled protobuf CodedOutputStream (not on the class path): writes protobuf
// wire format into a growing byte array.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

public final class m5_2 {
    /** The writer bound to this output (set by app.wrapper.TaggedWrapper). */
    public Object j;
    private byte[] buffer;
    private int position;

    public m5_2() {
        this(64);
    }

    public m5_2(int initialCapacity) {
        this.buffer = new byte[Math.max(1, initialCapacity)];
    }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, position);
    }

    /** Tag: (field << 3) | wireType as a varint. */
    public void O(int field, int wireType) {
        N((field << 3) | wireType);
    }

    /** Unsigned 32-bit varint. */
    public void N(int v) {
        J(v & 0xFFFFFFFFL);
    }

    /** int32 varint: negative values are sign-extended to 10 bytes. */
    public void I(int v) {
        J(v);
    }

    /** 64-bit varint. */
    public void J(long v) {
        while ((v & ~0x7FL) != 0) {
            y((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        y((byte) v);
    }

    /** One raw byte. */
    public void y(byte b) {
        ensure(1);
        buffer[position++] = b;
    }

    /** 4 bytes little-endian. */
    public void z(int v) {
        for (int i = 0; i < 4; i++) {
            y((byte) (v >>> (8 * i)));
        }
    }

    /** 8 bytes little-endian. */
    public void A(long v) {
        for (int i = 0; i < 8; i++) {
            y((byte) (v >>> (8 * i)));
        }
    }

    /** Length-prefixed bytes. */
    public void B(k5_2 bytes) {
        byte[] data = bytes.toByteArray();
        N(data.length);
        ensure(data.length);
        System.arraycopy(data, 0, buffer, position, data.length);
        position += data.length;
    }

    /**
     * Grows the array as needed, unlike protobuf's array-backed CodedOutputStream, which writes
     * into a fixed array and throws OutOfSpaceException once it is full.
     */
    private void ensure(int more) {
        if (position + more > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + more));
        }
    }
}
