package app.parcel.impl;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.activity.h_2;

import maps.CacheMap;

/** {@link VersionedParcel} implementation which wraps a {@link Parcel} */
public final class ParcelVersionedParcel extends VersionedParcel {
    public final SparseIntArray offsets = new SparseIntArray();
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    public int position;
    /**
     * -1 means no field has been started yet, so startField has no earlier size to patch.
     */
    public int currentField = -1;
    public int peekedField = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, CacheMap firstCache, CacheMap secondCache, CacheMap thirdCache) {
        super(firstCache, secondCache, thirdCache);

        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        position = startPosition;

        this.prefix = prefix;
    }


    @Override
    public final ParcelVersionedParcel createSubParcel() {
        // Before any read the sub-parcel runs to this parcel's end; after reads it ends at the
        // current position. It shares the three caches and indents the prefix by two spaces.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                position == startPosition ? endPosition : position, h_2.t(new StringBuilder(), prefix, "  "), firstCache, secondCache, thirdCache);
    }


    @Override
    public final boolean seekToField(int fieldId) {
        int size;
        while (position < endPosition) {
            if (peekedField == fieldId) {
                return true;
            } else if (String.valueOf(peekedField).compareTo(String.valueOf(fieldId)) > 0) {
                // The fields are written in ascending order, so when we see a field that's past
                // the field we're looking for, we can stop.
                return false;
            }

            // Go to the next field
            parcel.setDataPosition(position);
            size = parcel.readInt();
            peekedField = parcel.readInt();
            // Each stored size includes its 8-byte header, so adding it lands on the next field's
            // header.
            position += size;
        }

        return peekedField == fieldId;
    }


    @Override
    public final void startField(int fieldId) {
        if (currentField >= 0) {
            int fieldStart = offsets.get(currentField);
            int currentPosition = parcel.dataPosition();

            // Overwrite the initial 0 written at the start of the previous field
            // with the actual size of that field
            parcel.setDataPosition(fieldStart);
            // Example: header at 100 plus 12 payload bytes puts us at 120, so size is 20, header
            // included.
            int size = currentPosition - fieldStart;
            parcel.writeInt(size);

            // Restore to original position
            parcel.setDataPosition(currentPosition);
        }
        currentField = fieldId;
        // offsets keeps each field's header start so the next startField can go back and fill in
        // its size.
        offsets.put(currentField, parcel.dataPosition());
        // Store current position so we can write the size of this field. Size initially begins as 0
        parcel.writeInt(0 /* size */);
        parcel.writeInt(fieldId);
    }
}
