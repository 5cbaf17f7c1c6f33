// Stand-in for work-multiprocess' parcel helper (not on the class path; not an ad scene): unmarshalls bytes.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdScene {
    private AdScene() {}

    /** Builds an object from marshalled bytes with the given creator. */
    public static Object unmarshall(byte[] bytes, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
