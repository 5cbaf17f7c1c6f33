// Stand-in for the Mobile Ads SDK's generated safe-parcel creators (play-services-ads, not on the class path);
// reads with the real SafeParcelReader of play-services-basement. Tag 6: ParcelableAdData, tag 7: ParcelableInt.
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    public final int tag;

    public ParcelCreator(int tag) {
        this.tag = tag;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        if (tag == 6) {
            String id = null;
            long timestamp = 0;
            AdPayload payload = null;
            Bundle extras = null;
            String name = null;
            String value = null;
            String url = null;
            String title = null;
            while (p.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(p);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(p, header); break;
                    case 2: timestamp = SafeParcelReader.readLong(p, header); break;
                    case 3: payload = SafeParcelReader.createParcelable(p, header, AdPayload.CREATOR); break;
                    case 4: extras = SafeParcelReader.createBundle(p, header); break;
                    case 5: name = SafeParcelReader.createString(p, header); break;
                    case 6: value = SafeParcelReader.createString(p, header); break;
                    case 7: url = SafeParcelReader.createString(p, header); break;
                    case 8: title = SafeParcelReader.createString(p, header); break;
                    default: SafeParcelReader.skipUnknownField(p, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(p, end);
            return new ParcelableAdData(id, timestamp, payload, extras, name, value, url, title);
        }
        if (tag == 7) {
            int value = 0;
            while (p.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(p);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    value = SafeParcelReader.readInt(p, header);
                } else {
                    SafeParcelReader.skipUnknownField(p, header);
                }
            }
            SafeParcelReader.ensureAtEnd(p, end);
            return new ParcelableInt(value);
        }
        throw new IllegalStateException("Unknown creator tag: " + tag);
    }

    @Override
    public Object[] newArray(int size) {
        if (tag == 6) {
            return new ParcelableAdData[size];
        }
        if (tag == 7) {
            return new ParcelableInt[size];
        }
        throw new IllegalStateException("Unknown creator tag: " + tag);
    }
}
