/*
 * Rebuilds a zzp from a Parcel, reading strings for ids 2 and 3 and an int for id 4 until the end
 * from readHeader, and skipping other ids.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import parcel.ParcelReader;

public final class StringIntStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        // Absent fields stay null or 0; a repeated id keeps its last value.
        int i = 0;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                str = ParcelReader.readString(parcel, header);
            } else if (c == 3) {
                str2 = ParcelReader.readString(parcel, header);
            } else if (c != 4) {
                ParcelReader.skipUnknown(parcel, header);
            } else {
                // The id 4 int becomes zzp's middle argument, between the id 2 and id 3 strings.
                i = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzp(str, i, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzp[i];
    }
}
