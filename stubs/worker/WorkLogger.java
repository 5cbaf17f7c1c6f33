// Stand-in for WorkManager's Logger (androidx.work is not on the class path).
package worker;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {}

    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * Always writes to logcat, unlike WorkManager's Logger, which skips debug messages below its
     * minimum level, info by default.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
