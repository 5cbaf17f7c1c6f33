// Stand-in for the Google Mobile Ads SDK (play-services-ads): the binder wrapper around a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import nativead.NativeAdHolder;

public class li {
    public final int tag;
    public final NativeAdHolder.OnNativeAdLoadedListener listener;

    public li(int tag, NativeAdHolder.OnNativeAdLoadedListener listener) {
        this.tag = tag;
        this.listener = listener;
    }
}
