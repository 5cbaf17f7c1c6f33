// Stand-in for an internal async-supplier interface of the Google Mobile Ads SDK (play-services-ads, not on the
// class path).
package com.google.android.gms.internal.ads;

import future.PendingResult;

public interface mu0 {
    PendingResult a_6();
}
