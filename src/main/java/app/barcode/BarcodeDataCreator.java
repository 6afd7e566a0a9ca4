/*
 * Rebuilds a zzh from a Parcel that is laid out as tagged fields. The loop reads one int header at
 * a time until it reaches the position returned by t8.a_2.v. The low 16 bits of each header pick
 * one of seven fields, ids 2 through 8, and the matching t8.a_2 reader fills that field. Other
 * ids, including 1, go to t8.a_2.u. A field that never appears stays null, and a repeated id keeps
 * only its last value.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zze;
import com.google.android.gms.internal.mlkit_vision_barcode.zzh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;

public final class BarcodeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t8.a_2.v(parcel);
        String secondText = null;
        zzl entry = null;
        zzm[] firstEntries = null;
        zzj[] secondEntries = null;
        String[] texts = null;
        zze[] thirdEntries = null;
        String firstText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits, so a header of 0x00050003 yields 3 and
            // fills firstText.
            switch ((char) header) {
                case 2:
                    entry = t8.a_2.e(parcel, header, zzl.CREATOR);
                    break;
                case 3:
                    firstText = t8.a_2.f(parcel, header);
                    break;
                case 4:
                    secondText = t8.a_2.f(parcel, header);
                    break;
                case 5:
                    firstEntries = t8.a_2.i(parcel, header, zzm.CREATOR);
                    break;
                case 6:
                    secondEntries = t8.a_2.i(parcel, header, zzj.CREATOR);
                    break;
                case 7:
                    texts = t8.a_2.g(parcel, header);
                    break;
                case 8:
                    thirdEntries = t8.a_2.i(parcel, header, zze.CREATOR);
                    break;
                default:
                    t8.a_2.u(parcel, header);
                    break;
            }
        }
        t8.a_2.k(parcel, end);
        // The arguments follow id order, 2 through 8.
        return new zzh(entry, firstText, secondText, firstEntries, secondEntries, texts, thirdEntries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }
}
