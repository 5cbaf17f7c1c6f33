/*
 * Binder client proxy for the mute-this-ad listener interface that passes its IBinder, that
 * interface descriptor and 0 to its base class.
 */
package app.ads2;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ja_2;

public final class MuteThisAdListenerProxy extends ja_2 implements MuteThisAdListener {
    public MuteThisAdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener", 0);
    }
}
