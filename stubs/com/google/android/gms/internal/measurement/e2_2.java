// Stand-in for outlined helpers of the measurement SDK: send one stat field, the data-class hash fold, and a
// string join.
package com.google.android.gms.internal.measurement;

import app.tracking.AdReporter;
import java.util.Collections;

public final class e2_2 {

    private e2_2() {
    }

    public static void p(String key, String value, String event) {
        AdReporter.sendStatMap(event, Collections.singletonMap(key, value));
    }

    public static int f(String s, int acc, int mul) {
        return (acc + (s == null ? 0 : s.hashCode())) * mul;
    }

    public static String g(String prefix, int n) {
        return prefix + n;
    }
}
