// Stand-in for the Google Mobile Ads SDK (play-services-ads): the remote side of a full-screen ad.
// A show reports shown and impression at once and the dismissal on the next main-looper turn;
// no activity is started. Paid events and clicks happen only when code calls raisePaidEvent/click.
package app.ads2;

import android.app.Activity;
import android.os.RemoteException;

import adsdk.AdNetwork;
import adsdk.AdPaidValue;

public class FullScreenRemote {
    public final RemoteResponseInfo info;
    private FullScreenCallbackWrapper contentCallback;
    private PaidEventWrapper paidListener;

    public FullScreenRemote(RemoteResponseInfo info) {
        this.info = info;
    }

    public void setContentCallback(FullScreenCallbackWrapper callback) throws RemoteException {
        this.contentCallback = callback;
    }

    public void setPaidListener(PaidEventWrapper listener) throws RemoteException {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        final FullScreenCallbackWrapper shown = contentCallback;
        if (shown == null) {
            return;
        }
        shown.callback.onShowed();
        shown.callback.onImpression();
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                shown.callback.onDismissed();
            }
        });
    }

    public void click() {
        if (contentCallback != null) {
            contentCallback.callback.onClicked();
        }
    }

    public void raisePaidEvent(AdPaidValue value) {
        if (paidListener != null) {
            paidListener.onPaidEvent(value);
        }
    }
}
