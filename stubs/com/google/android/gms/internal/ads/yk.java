// Stand-in for the Mobile Ads SDK's internal charset constants (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class yk {
    public static final Charset a = StandardCharsets.UTF_8;

    private yk() {}
}
