/*
 * Rebuilds a zzo from a Parcel, storing strings for field ids 2 and 3 and skipping other ids until
 * the end from readHeader.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import parcel.ParcelReader;

public final class StringPairCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        // Both strings stay null when absent; a repeated id keeps its last value.
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the id, so header 0x00050002 fills str.
            char c = (char) header;
            if (c == 2) {
                str = ParcelReader.readString(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipUnknown(parcel, header);
            } else {
                str2 = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzo(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns i null slots typed as zzo.
        return new zzo[i];
    }
}
