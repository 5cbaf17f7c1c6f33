// Stand-in for the Google Mobile Ads SDK (play-services-ads): the binder wrapper around a full-screen content callback.
package app.ads2;

import fullscreen.FullScreenCallback;

public class FullScreenCallbackWrapper {
    public final FullScreenCallback callback;

    public FullScreenCallbackWrapper(FullScreenCallback callback) {
        this.callback = callback;
    }
}
