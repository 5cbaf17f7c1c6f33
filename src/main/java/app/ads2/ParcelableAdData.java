package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import a3.i_2;
import q5.a_2;

/**
 * The argument value is stored in subtitle, and title comes last in the constructor.
 */
public final class ParcelableAdData extends a_2 {
    public static final Parcelable.Creator<ParcelableAdData> CREATOR = new ParcelCreator(6);
    public final String id;
    public final String name;
    public final String title;
    public final String url;
    public final String subtitle;
    public AdPayload payload;
    public final Bundle extras;
    public long timestamp;

    public ParcelableAdData(String id, long timestamp, AdPayload payload, Bundle extras, String name, String value, String url, String title) {
        this.id = id;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extras = extras;
        this.name = name;
        this.subtitle = value;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = i_2.I(parcel, 20293);
        i_2.B(parcel, 1, this.id);
        // timestamp and payload are mutable. Their values when this runs are what gets written.
        i_2.z(parcel, 2, this.timestamp);
        i_2.A(parcel, 3, this.payload, flags);
        i_2.v(parcel, 4, this.extras);
        i_2.B(parcel, 5, this.name);
        i_2.B(parcel, 6, this.subtitle);
        i_2.B(parcel, 7, this.url);
        i_2.B(parcel, 8, this.title);
        i_2.Q(parcel, headerStart);
    }
}
