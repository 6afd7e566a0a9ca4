/*
 * Carries a named web link with its analytics tag, and parcels it as three strings in declaration
 * order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class WebLocation(
    val data_analytics: String,
    val name: String,
    val url: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebLocation> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, and !! throws if any of
         * them is null.
         */
        override fun createFromParcel(parcel: Parcel): WebLocation {
            return WebLocation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data_analytics)
        parcel.writeString(name)
        parcel.writeString(url)
    }
}
