/*
 * Rebuilds a zzk from a Parcel, storing the doubles for field ids 2 and 3 and skipping any other
 * id until the end position from readHeader is reached.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import parcel.ParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Both values stay 0.0 when their id is absent; a repeated id keeps the last value read.
        double d = 0.0d;
        double d2 = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so header 0x00080003 selects id
            // 3 and fills d2.
            char c = (char) header;
            if (c == 2) {
                d = ParcelReader.readDouble(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipUnknown(parcel, header);
            } else {
                d2 = ParcelReader.readDouble(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzk(d, d2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i null references typed as zzk.
        return new zzk[i];
    }
}
