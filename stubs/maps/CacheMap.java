// Stand-in for a renamed androidx.collection ArrayMap (the cache maps of androidx VersionedParcel); extends the real one.
package maps;

import androidx.collection.ArrayMap;

public class CacheMap extends ArrayMap<String, Object> {
    public CacheMap() {
        super();
    }
}
