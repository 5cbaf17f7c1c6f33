// Stand-in for the measurement SDK's bundled protobuf Schema interface (not on the class path).
package com.google.android.gms.internal.measurement;

public interface h7_2 {
    /** Writes the message's fields through the writer. */
    void d(v6_2 message, Object writer);
}
