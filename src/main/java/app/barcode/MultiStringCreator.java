/*
 * Rebuilds a zzi from a Parcel holding up to fourteen string fields. It reads field headers until
 * the position reaches the end from readHeader, stores ids 2 through 15 into str through str14,
 * skips any other id, then passes the end to finishHeader and hands all fourteen strings to zzi in
 * id order.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import parcel.ParcelReader;

public final class MultiStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Every string stays null when its id is absent from the parcel.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        // Fields may arrive in any order; a repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so header
            // 0x0003000A selects case 10 and fills str9.
            switch ((char) header) {
                case 2:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    str6 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    str7 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    str8 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    str9 = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    str10 = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    str11 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    str12 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    str13 = ParcelReader.readString(parcel, header);
                    break;
                case 15:
                    str14 = ParcelReader.readString(parcel, header);
                    break;
                // Ids 0, 1 and anything above 15 go to skipUnknown instead of failing the read.
                default:
                    ParcelReader.skipUnknown(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Argument position follows field id: id 2 comes first and id 15 last.
        return new zzi(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns i null slots typed as zzi.
        return new zzi[i];
    }
}
