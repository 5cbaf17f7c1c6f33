// Stand-in for an internal marker interface of the Google Mobile Ads SDK (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public interface u01 {
}
