// Stand-in for the measurement SDK's logger component (not on the class path).
package measurement;

import android.util.Log;

public class EventLogger {
    public final String tag;
    private volatile boolean initialized;

    public EventLogger(String tag) {
        this.tag = tag;
    }

    /** Marks the component initialized. */
    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }
}
