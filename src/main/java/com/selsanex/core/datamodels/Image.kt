/*
 * Holds two card-image variants and a size label, and writes them into an Android Parcel and
 * rebuilds them from one.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val bw_card_image_2_1: BwCardImage,
    val bw_card_image_1_1: BwCardImage,
    val image_size: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel reads them back in that
        // same order, so reordering either side corrupts the parcel.
        bw_card_image_2_1.writeToParcel(parcel, flags)
        bw_card_image_1_1.writeToParcel(parcel, flags)
        parcel.writeString(image_size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // image_size is non-null, so a null string read here throws.
            return Image(
                BwCardImage.CREATOR.createFromParcel(parcel),
                BwCardImage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
