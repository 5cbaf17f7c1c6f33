// Stand-in for the Mobile Ads SDK's internal bit reader (play-services-ads, not on the class path):
// reads a byte array bit by bit, most significant bit first.
package com.google.android.gms.internal.ads;

public final class m0_2 {
    public final byte[] data;
    private final int limitBits;
    private int bitPosition;

    public m0_2(byte[] data) {
        this.data = data;
        this.limitBits = data.length * 8;
    }

    /** Bits left to read. */
    public int a() {
        return limitBits - bitPosition;
    }

    /** Reads the next n bits (n at most 32) as an unsigned value, most significant first. */
    public int d(int n) {
        if (n < 0 || n > 32) {
            throw new IllegalArgumentException("bit count out of range: " + n);
        }
        if (n > a()) {
            throw new IllegalStateException("not enough bits: " + n + " > " + a());
        }
        int value = 0;
        for (int i = 0; i < n; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    /** Skips n bits. */
    public void j(int n) {
        if (n < 0 || n > a()) {
            throw new IllegalStateException("cannot skip " + n + " bits, " + a() + " left");
        }
        bitPosition += n;
    }

    /** Reads one bit. */
    public boolean k() {
        return d(1) == 1;
    }
}
