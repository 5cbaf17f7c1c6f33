// Stand-in for an outside library's latency/error statistics holder (not on the class path).
package stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatsHolder {
    public Recorder recorder = new Recorder();

    /** Stores the last record for each key. */
    public static class Recorder {
        public final Map<Integer, Long> latencies = new LinkedHashMap<>();
        public final Map<Integer, ErrorRecord> errors = new LinkedHashMap<>();

        public synchronized void recordLatency(int key, long elapsedMillis) {
            latencies.put(key, elapsedMillis);
        }

        public synchronized void recordError(int key, long elapsedMillis, Object detail, Object code, String message) {
            errors.put(key, new ErrorRecord(elapsedMillis, detail, code, message));
        }
    }

    /** One recorded error. */
    public static final class ErrorRecord {
        public final long elapsedMillis;
        public final Object detail;
        public final Object code;
        public final String message;

        ErrorRecord(long elapsedMillis, Object detail, Object code, String message) {
            this.elapsedMillis = elapsedMillis;
            this.detail = detail;
            this.code = code;
            this.message = message;
        }
    }
}
