// Stand-in for the measurement SDK's bundled protobuf Utf8 helper (not on the class path).
package com.google.android.gms.internal.measurement;

public final class t7_2 {
    private static final int MALFORMED = -1;

    private t7_2() {}

    /**
     * State of the incomplete UTF-8 tail whose lead byte is at index - 1 and whose remaining bytes are
     * bytes[index, limit): -1 when those bytes cannot start a valid sequence, else the pending bytes packed
     * into a non-zero int.
     */
    public static int c(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
            case 1: {
                int byte2 = bytes[index];
                return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF) ? MALFORMED : byte1 ^ (byte2 << 8);
            }
            case 2: {
                int byte2 = bytes[index];
                int byte3 = bytes[index + 1];
                return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF)
                        ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
            }
            default:
                throw new AssertionError();
        }
    }
}
