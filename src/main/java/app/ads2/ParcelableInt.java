package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import a3.i_2;
import q5.a_2;

/**
 * Writes a single int as field 2. No other fields are written.
 */
public final class ParcelableInt extends a_2 {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelCreator(7);
    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = i_2.I(parcel, 20293);
        // Field 2 must stay the field the value is read from.
        i_2.y(parcel, 2, this.value);
        i_2.Q(parcel, headerStart);
    }
}
