// Stand-in for the safe-parcel writer under an R8 name; delegates to the real SafeParcelWriter of
// play-services-basement.
package a3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class i_2 {
    private i_2() {}

    /** Begins the object header (the header id the callers pass is 20293); returns its start. */
    public static int I(Parcel p, int id) {
        return SafeParcelWriter.beginObjectHeader(p);
    }

    public static void Q(Parcel p, int start) {
        SafeParcelWriter.finishObjectHeader(p, start);
    }

    public static void y(Parcel p, int id, int v) {
        SafeParcelWriter.writeInt(p, id, v);
    }

    public static void z(Parcel p, int id, long v) {
        SafeParcelWriter.writeLong(p, id, v);
    }

    public static void B(Parcel p, int id, String s) {
        SafeParcelWriter.writeString(p, id, s, false);
    }

    public static void A(Parcel p, int id, Parcelable v, int flags) {
        SafeParcelWriter.writeParcelable(p, id, v, flags, false);
    }

    public static void v(Parcel p, int id, Bundle b) {
        SafeParcelWriter.writeBundle(p, id, b, false);
    }
}
