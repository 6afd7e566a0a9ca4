/*
 * Carries one post card across Android Parcels, writing its fields in a fixed sequence and
 * rebuilding it in that same sequence through the companion creator.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Card(val image: Image, val post_id: Int, val post_type: String, val title: Title, val description: String, val url: String, val date_published: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
        parcel.writeInt(post_id)
        parcel.writeString(post_type)
        title.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(date_published)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Reads in exactly the write order, and Image and Title consume their own portions of
            // the same parcel; the non-null assertions throw if post_type, description or url
            // comes back null.
            return Card(Image.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString()!!, Title.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
