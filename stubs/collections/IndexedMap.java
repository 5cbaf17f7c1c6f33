// Stand-in for a renamed androidx.collection map (the measurement SDK's copy of SimpleArrayMap); extends the real one.
package collections;

import androidx.collection.SimpleArrayMap;

public class IndexedMap extends SimpleArrayMap<Object, Object> {
    public IndexedMap() {
        super();
    }
}
