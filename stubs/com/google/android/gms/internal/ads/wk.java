// Stand-in for an internal callback interface of the Google Mobile Ads SDK (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public interface wk {
    void c_4(Object resource);
}
