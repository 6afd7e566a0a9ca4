/*
 * Holds cover image URLs in several sizes plus a finalUrl, with Gson mapping local_url to
 * localUrl, and writes them to and reads them from a Parcel.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Jacket(
    val large: String?,
    @SerializedName("local_url")
    val localUrl: String?,
    val medium: String?,
    val small: String?,
    var finalUrl: String = "",
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(large)
        parcel.writeString(localUrl)
        parcel.writeString(medium)
        parcel.writeString(small)
        parcel.writeString(finalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Jacket> {
        override fun createFromParcel(parcel: Parcel): Jacket {
            // Reads the five strings in the order writeToParcel wrote them, and finalUrl is
            // non-null, so it is asserted with !!.
            return Jacket(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Jacket?> {
            return arrayOfNulls(size)
        }
    }
}
