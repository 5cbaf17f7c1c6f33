// Stand-in for an outside JSON data-encoder library's configuration (not on the class path).
package json;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoderConfig {
    /** Class -> JsonEncoderContext.ObjectEncoder. */
    public Map objectEncoders = new HashMap();
    /** Class -> JsonEncoderContext.ValueEncoder. */
    public Map valueEncoders = new HashMap();
    /** JsonEncoderContext.ObjectEncoder used when no encoder is registered; may be null. */
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
