// Stand-in for the Mobile Ads SDK's base binder proxy (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class ja_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int tag;

    public ja_2(IBinder remote, String descriptor, int tag) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.tag = tag;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
