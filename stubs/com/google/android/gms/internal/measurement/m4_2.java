// Stand-in for the measurement SDK's internal hermetic flag overrides (Firebase/play-services-measurement, not on
// the class path): package name -> (flag name -> value).
package com.google.android.gms.internal.measurement;

import collections.IndexedMap;

public final class m4_2 {
    public final IndexedMap a;

    public m4_2(IndexedMap packageMap) {
        this.a = packageMap;
    }

    /** The override for flag in package, or null. */
    public String get(String packageName, String flagName) {
        IndexedMap flags = (IndexedMap) a.get(packageName);
        return flags == null ? null : (String) flags.get(flagName);
    }
}
