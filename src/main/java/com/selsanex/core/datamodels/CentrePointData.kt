/*
 * Holds an optional latitude and longitude pair and makes it Parcelable, storing each coordinate
 * behind a presence flag so null values survive the round trip.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class CentrePointData(
    val lat: Double?,
    val lng: Double?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each coordinate writes an int flag, 0 for null or 1 followed by the double; for example
        // lat = null and lng = 2.5 writes 0, then 1, then 2.5.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CentrePointData> {
        override fun createFromParcel(parcel: Parcel): CentrePointData {
            return CentrePointData(
                lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lng = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CentrePointData?> {
            return arrayOfNulls(size)
        }
    }
}
