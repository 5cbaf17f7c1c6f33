// Stand-in for a class of the measurement SDK that TaggedWrapper's tag-20 constructor takes (not on the class path);
// only its type is used.
package com.google.android.gms.internal.measurement;

public final class e2_2 {

    private e2_2() {
    }
}
