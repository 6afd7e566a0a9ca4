/*
 * Rebuilds a zzoh from a safe-parcel encoded object that holds two doubles.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoh;

public final class DoublePairCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's data ends, and the loop reads fields until it
        // reaches that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double first = 0.0d;
        double second = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits. Id 1 fills first and id 2 fills second;
            // any other id is skipped, and a field that is absent stays 0.0.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.readDouble(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.readDouble(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzoh(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzoh[size];
    }
}
