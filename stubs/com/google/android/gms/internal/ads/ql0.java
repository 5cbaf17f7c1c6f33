// Stand-in for the Mobile Ads SDK's internal log helper (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ql0 {
    private ql0() {}

    /** Logs a warning. */
    public static void d(String tag, String message) {
        Log.w(tag, message);
    }
}
