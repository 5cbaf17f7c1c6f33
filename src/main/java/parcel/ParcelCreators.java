/*
 * Acts as a Parcelable.Creator whose behaviour is picked by the kind given at construction. Only
 * kind 22 is handled; any other kind throws IllegalArgumentException from both methods.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.traffic.TrafficStats;

/**
 * Parcel creators picked by kind. Kind 22 reads TrafficStats in the order writeToParcel writes it.
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 22:
                // txRate, rxRate, txTotal, rxTotal
                return new TrafficStats(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            // newArray must return an array of the concrete type, so that a Parcel can fill it
            // when reading Parcelable arrays.
            case 22:
                return new TrafficStats[size];
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
