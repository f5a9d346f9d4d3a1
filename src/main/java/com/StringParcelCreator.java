/*
 * Rebuilds a zzaam from a Parcel by scanning its fields up to the object's end. It keeps the
 * string from a field whose header has low 16 bits equal to 15 and skips every other field. If no
 * field matches, a null string is passed on; if several match, the last one wins.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaam;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = ParcelUtil.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((65535 & header) != 15) {
                ParcelUtil.skipField(parcel, header);
            } else {
                str = ParcelUtil.readString(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new zzaam(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaam[i];
    }
}
