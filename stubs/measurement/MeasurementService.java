// Stand-in for the measurement SDK's service holder (not on the class path).
package measurement;

public class MeasurementService {
    public String key;
    public EventLogger logger;

    public MeasurementService(String key, EventLogger logger) {
        this.key = key;
        this.logger = logger;
    }

    /** Throws unless the component exists and is initialized. */
    public static void ensureInitialized(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!logger.isInitialized()) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
