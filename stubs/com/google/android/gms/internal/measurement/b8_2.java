// Stand-in for the measurement SDK's internal flag-set supplier (not on the class path).
package com.google.android.gms.internal.measurement;

public final class b8_2 {
    public static final b8_2 b = new b8_2();

    /** A new flag set. */
    public Object get() {
        return new d8_2();
    }
}
