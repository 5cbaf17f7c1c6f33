package maps;

import java.util.Map;

import core.KeyValuePair;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Builds maps from key/value pairs: insertion order is kept and a later duplicate key wins.
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static Map<Object, Object> mapOf(KeyValuePair... pairs) {
        return toMap(pairs);
    }

    public static Map<Object, Object> toMap(KeyValuePair[] pairs) {
        @SuppressWarnings("unchecked")
        Pair<Object, Object>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(converted);
    }
}
