// Stand-in for the measurement SDK's internal precondition helper (not on the class path).
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    private j4_2() {}

    /** Throws when arg is null or empty. */
    public static void h(String arg, String name) {
        if (arg == null || arg.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
