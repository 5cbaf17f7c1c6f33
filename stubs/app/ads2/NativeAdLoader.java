// Stand-in for the Google Mobile Ads SDK (play-services-ads): the remote native ad loader a builder configures.
package app.ads2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ug;

public class NativeAdLoader {
    public AdListenerWrapper adListener;
    public li nativeListener;
    public ug options;

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void setNativeAdLoadedListener(li nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void setNativeAdOptions(ug options) throws RemoteException {
        this.options = options;
    }
}
