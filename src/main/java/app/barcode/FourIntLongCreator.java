package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpg;

// Parcelable.Creator for zzpg: four int fields followed by a long field
public final class FourIntLongCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    int first = 0;
    int second = 0;
    int used = 0;
    int fileSize = 0;
    long timestamp = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char slot = (char) header;
      if (slot == '\u0001') first = safeparcel.SafeParcelReader.readIntField(parcel, header);
      else if (slot == '\u0002') second = safeparcel.SafeParcelReader.readIntField(parcel, header);
      else if (slot == '\u0003') used = safeparcel.SafeParcelReader.readIntField(parcel, header);
      else if (slot == '\u0004') fileSize = safeparcel.SafeParcelReader.readIntField(parcel, header);
      else if (slot == '\u0005') timestamp = safeparcel.SafeParcelReader.readLongField(parcel, header);
      else safeparcel.SafeParcelReader.skipField(parcel, header);
    }
    safeparcel.SafeParcelReader.finish(parcel, end);
    return new zzpg(first, second, used, fileSize, timestamp);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzpg[size];
  }
}
