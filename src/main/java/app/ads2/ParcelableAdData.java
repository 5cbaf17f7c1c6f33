/*
 * Ad record that crosses process boundaries as a safe-parcel object. Its eight fields are written
 * under fixed field numbers 1 to 8 between an object header and its finish call. Readers match
 * fields by number, so renumbering breaks existing peers. The payload and timestamp stay mutable,
 * while the remaining fields are fixed at construction.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableAdData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAdData> CREATOR = new ParcelCreator(6);
    public final String id;
    public final String name;
    public final String title;
    public final String url;
    public final String subtitle;
    public AdPayload payload;
    public final Bundle extras;
    public long timestamp;

    /**
     * The parameter order differs from the field order, and the value argument is stored as
     * subtitle, so callers must pass arguments by position as declared here.
     */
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
        // The returned header position lets finishObjectHeader go back and fill in the total
        // length once every field has been written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false for writeNull means a null string, payload or bundle is left out entirely
        // rather than written as an explicit null.
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeLong(parcel, 2, this.timestamp);
        // The payload is written as a nested parcelable and receives the same flags this call was
        // given.
        SafeParcelWriter.writeParcelable(parcel, 3, this.payload, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.writeString(parcel, 5, this.name, false);
        SafeParcelWriter.writeString(parcel, 6, this.subtitle, false);
        SafeParcelWriter.writeString(parcel, 7, this.url, false);
        SafeParcelWriter.writeString(parcel, 8, this.title, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
