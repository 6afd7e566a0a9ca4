/*
 * Describes one shelf item and parcels it by hand. The nullable id and privateItem each get a 0/1
 * presence int before their value, while strings and the author list use Parcel's own null
 * handling. mapToData fills authorString by joining authors and returns the same, now changed,
 * instance. createFromParcel reads fields back in writeToParcel's order, so adding a field means
 * changing both.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class ShelfItem(
    val id: Long?,
    val metadataId: String?,
    val privateItem: Boolean?,
    val shelf: String?,
    val dateAdded: String,
    val authors: List<String>?,
    val title: String,
    val rating: Int,
    var authorString: String?,
    /** "Active" while the item is on For later (the item sheet's Save for later reads it), as the server sends it. */
    val shelfItemStatus: String? = null
): Mappable<ShelfItem>, Parcelable {
    /**
     * Reports every instance as valid, whatever its fields hold.
     */
    override fun isValid() = true
    override fun describeContents() = 0

    /**
     * Mutates this instance instead of copying it; the caller gets back the same object.
     */
    override fun mapToData(): ShelfItem {
        // Only rebuild the author string when there are authors to join
        if (!authors.isNullOrEmpty()) {
            // For authors ["Ann", "Bo"] this sets authorString to "Ann, Bo".
            authorString = authors.joinToString(separator = ", ") { author -> author }
        }

    return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if(id == null) writeInt(0)
            else{
                writeInt(1)
                writeLong(id)
            }
            writeString(metadataId)
            // The flag takes two ints: null writes 0, false writes 1, 0, and true writes 1, 1.
            if(privateItem == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(if(privateItem) 1 else 0)
            }
            writeString(shelf)
            // dateAdded and title are non-null, and the reader relies on that with !!.
            writeString(dateAdded)
            writeStringList(authors)
            writeString(title)
            writeInt(rating)
            writeString(authorString)
            writeString(shelfItemStatus)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelfItem> = object : Parcelable.Creator<ShelfItem> {
            override fun createFromParcel(parcel: Parcel): ShelfItem {
                return with(parcel) {
                    // Arguments are evaluated left to right, matching the write order. Each
                    // presence int is read before deciding whether to read the value that follows
                    // it.
                    ShelfItem(
                        if(readInt() == 0) null else readLong(),
                        readString(),
                        if(readInt() == 0) null else readInt() != 0,
                        readString(),
                        readString()!!,
                        createStringArrayList(),
                        readString()!!,
                        readInt(),
                        readString(),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<ShelfItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
