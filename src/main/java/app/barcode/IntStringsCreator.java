/*
 * Rebuilds a zzj from a Parcel: reads fields until the end from readHeader, taking an int for id 2
 * and strings for ids 3, 4 and 5, skipping any other id, then passes them to zzj in id order.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import parcel.ParcelReader;

public final class IntStringsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Absent fields stay 0 or null; a repeated id keeps its last value.
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the id, so header 0x00040004 fills str2.
            char c = (char) header;
            if (c == 2) {
                i = ParcelReader.readInt(parcel, header);
            } else if (c == 3) {
                str = ParcelReader.readString(parcel, header);
            } else if (c == 4) {
                str2 = ParcelReader.readString(parcel, header);
            } else if (c != 5) {
                ParcelReader.skipUnknown(parcel, header);
            } else {
                str3 = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzj(i, str, str2, str3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns i null slots typed as zzj.
        return new zzj[i];
    }
}
