/*
 * Wraps an optional list of sized image entries and a fallback URL. It writes both into a Parcel,
 * with a presence flag for the list, and resolves a URL for a requested ImageSize.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Images(
    val sizes: List<SizeData>?,
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag precedes the list so null and empty stay distinct: null writes only 0, while
        // an empty list writes 1 and then a count of 0.
        if(sizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sizes.count())
            sizes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Falls back to url if sizes is absent or has no entry for the requested type
    fun getURL(type: ImageSize): String? =
        sizes?.firstOrNull { it.key == type.key }?.url ?: url

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            val sizes = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<SizeData>(count).apply {
                    repeat(count) {
                        // Reads exactly count entries in the order they were written, so url is
                        // read only after the whole list.
                        add(parcelableCreator<SizeData>().createFromParcel(parcel))
                    }
                }
            }
            return Images(sizes, parcel.readString())
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
