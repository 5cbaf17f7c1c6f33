// Stand-in for the Mobile Ads SDK's bundled Tink primitive set (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public final class k21 {
    /** Entries grouped by output prefix. */
    public final Map<Object, List<l21>> a;
    /** Primary entry, may be null. */
    public final l21 c;
    /** Monitoring annotations. */
    public final Object e;

    public k21(Map<Object, List<l21>> entries, l21 primary, Object annotations) {
        this.a = entries;
        this.c = primary;
        this.e = annotations;
    }
}
