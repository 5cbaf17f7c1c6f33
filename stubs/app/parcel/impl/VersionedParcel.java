// Stand-in for androidx.versionedparcelable.VersionedParcel (its 29 abstract methods do not fit the one subclass
// here): the three caches and the field methods the subclass implements.
package app.parcel.impl;

import maps.CacheMap;

public abstract class VersionedParcel {
    public final CacheMap firstCache;
    public final CacheMap secondCache;
    public final CacheMap thirdCache;

    public VersionedParcel(CacheMap firstCache, CacheMap secondCache, CacheMap thirdCache) {
        this.firstCache = firstCache;
        this.secondCache = secondCache;
        this.thirdCache = thirdCache;
    }

    /** A parcel for a nested object. */
    public abstract VersionedParcel createSubParcel();

    /** Moves to the field; false when it is absent. */
    public abstract boolean seekToField(int fieldId);

    /** Starts writing a field. */
    public abstract void startField(int fieldId);
}
