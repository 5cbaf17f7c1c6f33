// Stand-in for the Google Mobile Ads SDK (play-services-ads): the parcel of native ad options (NativeAdOptions), held as given.
package com.google.android.gms.internal.ads;

public class ug {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final Object f;
    public final boolean g;
    public final int h;
    public final int i;
    public final boolean j;

    public ug(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
