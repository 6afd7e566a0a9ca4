package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

// Parcelable.Creator for the full scan-result record zzq
public final class ScanResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    int formatA = 0;
    String secondText = null;
    String rawText = null;
    int formatB = 0;
    Point[] points = null;
    zzj wifi = null;
    zzm url = null;
    zzn phone = null;
    zzp sms = null;
    zzo email = null;
    zzk calendarEvent = null;
    zzg driverLicense = null;
    zzh geoPoint = null;
    zzi contact = null;
    byte[] rawBytes = null;
    boolean isGs1 = false;
    double position = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char slot = (char) header;
      if (slot == '\u0002') formatA = safeparcel.SafeParcelReader.readIntField(parcel, header);
      else if (slot == '\u0003') secondText = safeparcel.SafeParcelReader.readString(parcel, header);
      else if (slot == '\u0004') rawText = safeparcel.SafeParcelReader.readString(parcel, header);
      else if (slot == '\u0005') formatB = safeparcel.SafeParcelReader.readIntField(parcel, header);
      else if (slot == '\u0006') points = safeparcel.SafeParcelReader.readTypedArray(parcel, header, Point.CREATOR);
      else if (slot == '\u0007') wifi = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzj.CREATOR);
      else if (slot == '\b') url = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzm.CREATOR);
      else if (slot == '\t') phone = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzn.CREATOR);
      else if (slot == '\n') sms = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzp.CREATOR);
      else if (slot == '\u000b') email = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzo.CREATOR);
      else if (slot == '\f') calendarEvent = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzk.CREATOR);
      else if (slot == '\r') driverLicense = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzg.CREATOR);
      else if (slot == '\u000e') geoPoint = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzh.CREATOR);
      else if (slot == '\u000f') contact = safeparcel.SafeParcelReader.readParcelable(parcel, header, zzi.CREATOR);
      else if (slot == '\u0010') rawBytes = safeparcel.SafeParcelReader.readByteArray(parcel, header);
      else if (slot == '\u0011') isGs1 = safeparcel.SafeParcelReader.readBoolean(parcel, header);
      else if (slot == '\u0012') position = safeparcel.SafeParcelReader.readDouble(parcel, header);
      else safeparcel.SafeParcelReader.skipField(parcel, header);
    }
    safeparcel.SafeParcelReader.finish(parcel, end);
    return new zzq(formatA, secondText, rawText, formatB, points, wifi, url, phone, sms, email,
        calendarEvent, driverLicense, geoPoint, contact, rawBytes, isGs1, position);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzq[size];
  }
}
