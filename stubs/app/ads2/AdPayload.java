// Stand-in for a Mobile Ads SDK parcelable carried inside ParcelableAdData (content unknown; play-services-ads is
// not on the class path): writes and reads back the Bundle it was built with.
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdPayload implements Parcelable {
    public static final Parcelable.Creator<AdPayload> CREATOR = new Parcelable.Creator<AdPayload>() {
        @Override
        public AdPayload createFromParcel(Parcel in) {
            return new AdPayload(in.readBundle(AdPayload.class.getClassLoader()));
        }

        @Override
        public AdPayload[] newArray(int size) {
            return new AdPayload[size];
        }
    };

    public final Bundle data;

    public AdPayload(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
