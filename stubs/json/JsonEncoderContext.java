// Stand-in for an outside JSON data-encoder library's encoding context (not on the class path): writes values as
// JSON through android.util.JsonWriter.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoderContext {
    /** Encodes an object's fields through the context (add(name, value)). */
    public interface ObjectEncoder {
        void encode(Object value, JsonEncoderContext context) throws IOException;
    }

    /** Encodes an object as one JSON value. */
    public interface ValueEncoder {
        void encode(Object value, JsonWriter writer) throws IOException;
    }

    public final JsonWriter jsonWriter;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Object fallbackEncoder;
    private final boolean ignoreNullValues;
    private int openObjects;

    public JsonEncoderContext(Writer w, Map objectEncoders, Map valueEncoders, Object fallbackEncoder,
                              boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(w);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes o as a JSON value. */
    public JsonEncoderContext add(Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
        } else if (o instanceof CharSequence) {
            jsonWriter.value(o.toString());
        } else if (o instanceof Boolean) {
            jsonWriter.value((Boolean) o);
        } else if (o instanceof Number) {
            jsonWriter.value((Number) o);
        } else if (o instanceof Character) {
            jsonWriter.value(o.toString());
        } else if (o instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : (Object[]) o) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (o.getClass().isArray()) {
            jsonWriter.beginArray();
            int n = java.lang.reflect.Array.getLength(o);
            for (int i = 0; i < n; i++) {
                add(java.lang.reflect.Array.get(o, i));
            }
            jsonWriter.endArray();
        } else if (o instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) o) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (o instanceof Map) {
            jsonWriter.beginObject();
            openObjects++;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
            openObjects--;
        } else {
            Object valueEncoder = valueEncoders == null ? null : valueEncoders.get(o.getClass());
            if (valueEncoder != null) {
                ((ValueEncoder) valueEncoder).encode(o, jsonWriter);
                return this;
            }
            Object encoder = objectEncoders == null ? null : objectEncoders.get(o.getClass());
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (encoder == null) {
                throw new IOException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
            jsonWriter.beginObject();
            openObjects++;
            ((ObjectEncoder) encoder).encode(o, this);
            jsonWriter.endObject();
            openObjects--;
        }
        return this;
    }

    /** Writes one named field of the object being encoded (skipped when null and nulls are ignored). */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    /** Closes any JSON object still open. */
    public void close() throws IOException {
        while (openObjects > 0) {
            jsonWriter.endObject();
            openObjects--;
        }
    }
}
