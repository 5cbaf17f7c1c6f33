// Stand-in for the Google Mobile Ads SDK (play-services-ads): its internal error logger.
package adlog;

import android.util.Log;

public final class AdErrorLogger {
    private static final String TAG = "Ads";

    private AdErrorLogger() {
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void warnRemoteCall(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
