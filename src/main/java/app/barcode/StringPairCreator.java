/*
 * Rebuilds a zzn from a tagged Parcel, reading int headers until it reaches the end position given
 * by t8.a_2.v. Header id 2 fills firstText and id 3 fills secondText. Any other id goes to
 * t8.a_2.u, and a field that never appears stays null.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzn;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t8.a_2.v(parcel);
        String firstText = null;
        String secondText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // Only the low 16 bits are compared, so a header of 0x00080002 selects id 2.
            if (c != 2) {
                if (c != 3) {
                    t8.a_2.u(parcel, header);
                } else {
                    secondText = t8.a_2.f(parcel, header);
                }
            } else {
                firstText = t8.a_2.f(parcel, header);
            }
        }
        t8.a_2.k(parcel, end);
        return new zzn(firstText, secondText);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzn[i];
    }
}
