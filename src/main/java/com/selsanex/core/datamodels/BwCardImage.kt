/*
 * Wraps one image URL and parcels it as a single string, which the companion CREATOR reads back.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class BwCardImage(val url: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BwCardImage> {
        override fun createFromParcel(parcel: Parcel): BwCardImage {
            // Throws NullPointerException if the parcel holds a null string here.
            return BwCardImage(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BwCardImage?> {
            return arrayOfNulls(size)
        }
    }

}
