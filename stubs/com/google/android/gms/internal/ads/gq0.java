// Stand-in for the Mobile Ads SDK's bundled Tink monitoring keyset-info builder (tag 24) (play-services-ads,
// not on the class path).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class gq0 {
    public final int a;
    /** Entry list (ArrayList of k61); null once built. */
    public Object b;
    /** Annotations. */
    public Object c;
    /** Primary key id. */
    public Integer d;

    public gq0(int tag) {
        this.a = tag;
        this.b = new ArrayList<k61>();
    }

    /** Builds the keyset info; the builder cannot be used afterwards. */
    @SuppressWarnings("unchecked")
    public Object o() throws GeneralSecurityException {
        if (b == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        List<k61> entries = (List<k61>) b;
        if (d != null) {
            boolean found = false;
            for (k61 entry : entries) {
                if (entry.b == d) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new GeneralSecurityException("primary key ID is not present in entries");
            }
        }
        Info info = new Info(c, Collections.unmodifiableList(entries), d);
        b = null;
        return info;
    }

    /** The built keyset info. */
    public static final class Info {
        public final Object annotations;
        public final List<k61> entries;
        public final Integer primaryKeyId;

        Info(Object annotations, List<k61> entries, Integer primaryKeyId) {
            this.annotations = annotations;
            this.entries = entries;
            this.primaryKeyId = primaryKeyId;
        }
    }
}
