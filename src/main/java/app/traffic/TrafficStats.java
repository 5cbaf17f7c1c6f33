/*
 * Value object holding transmit and receive rates and totals that can cross process boundaries as
 * a Parcel. Equality, hashing and the text form all use the same four fields, and plus adds two
 * snapshots field by field.
 */
package app.traffic;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreators;

import app.util.CoreUtils;

public final class TrafficStats implements Parcelable {

    /**
     * Values read back from a Parcel must come in the same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<TrafficStats> CREATOR = new ParcelCreators(22);

    public long rxRate;

    public long rxTotal;

    public long txRate;

    public long txTotal;

    /**
     * The arguments put tx first, unlike the field order: (1, 2, 3, 4) sets txRate 1, rxRate 2,
     * txTotal 3 and rxTotal 4.
     */
    public TrafficStats(long txRate, long rxRate, long txTotal, long rxTotal) {
        this.txRate = txRate;
        this.rxRate = rxRate;
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
    }

    public TrafficStats() {
        this(0L, 0L, 0L, 0L);
    }

    /**
     * Sums each field into a new object and leaves both operands unchanged: (1,2,3,4) plus
     * (10,20,30,40) gives (11,22,33,44). A sum past Long.MAX_VALUE wraps without error.
     */
    public final TrafficStats plus(TrafficStats other) {
        CoreUtils.checkParameterNotNull(other, "other");
        return new TrafficStats(this.txRate + other.txRate,
                this.rxRate + other.rxRate,
                this.txTotal + other.txTotal,
                this.rxTotal + other.rxTotal);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TrafficStats)) {
            return false;
        }

        TrafficStats trafficStats = (TrafficStats) other;
        if (this.txRate != trafficStats.txRate) {
            return false;
        }
        if (this.rxRate != trafficStats.rxRate) {
            return false;
        }
        if (this.txTotal != trafficStats.txTotal) {
            return false;
        }

        return this.rxTotal == trafficStats.rxTotal;
    }

    @Override
    public final int hashCode() {
        // Each field gets its own weight: rxTotal counts once, txTotal is multiplied by 31, rxRate
        // by 961 and txRate by 31 to the fourth, with int overflow wrapping. For example, txRate 1
        // with the other fields 0 hashes to 923521.
        return Long.hashCode(this.rxTotal) +
                (Long.hashCode(this.txTotal) +
                        (Long.hashCode(this.rxRate) +
                                (Long.hashCode(this.txRate) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "TrafficStats(txRate=" +
                this.txRate +
                ", rxRate=" +
                this.rxRate +
                ", txTotal=" +
                this.txTotal +
                ", rxTotal=" +
                this.rxTotal +
                ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        CoreUtils.checkParameterNotNull(parcel, "out");
        // Fields are written in constructor order: txRate, rxRate, txTotal, rxTotal.
        parcel.writeLong(this.txRate);
        parcel.writeLong(this.rxRate);
        parcel.writeLong(this.txTotal);
        parcel.writeLong(this.rxTotal);
    }
}
