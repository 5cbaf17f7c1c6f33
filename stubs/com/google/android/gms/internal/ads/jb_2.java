// Stand-in for the Google Mobile Ads SDK (play-services-ads): the holder of an app open ad's content callback.
package com.google.android.gms.internal.ads;

import fullscreen.FullScreenCallback;

public class jb_2 {
    public FullScreenCallback a;
}
