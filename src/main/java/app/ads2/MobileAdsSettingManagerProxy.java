/*
 * Binder client proxy that passes its IBinder, the setting-manager creator interface descriptor
 * and 0 to its base class constructor.
 */
package app.ads2;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ja_2;

public final class MobileAdsSettingManagerProxy extends ja_2 {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 0);
    }
}
