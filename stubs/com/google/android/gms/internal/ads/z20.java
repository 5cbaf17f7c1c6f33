// Stand-in for an internal resource class of the Google Mobile Ads SDK (play-services-ads, not on the class path)
// that a callback acts on.
package com.google.android.gms.internal.ads;

public final class z20 {
    public volatile boolean done;

    /** Marks the resource as handled. */
    public void f() {
        done = true;
    }
}
