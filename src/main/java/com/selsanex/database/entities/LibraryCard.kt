/*
 * Holds one library card and lets it travel through a Parcel. writeToParcel writes every field in
 * declaration order, and the private Parcel constructor, reached through CREATOR, reads the fields
 * back in that same order. The two lists must therefore change together, or the fields will be
 * misread.
 */
package com.selsanex.database.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LibraryCard(
    @JvmField val sortKey: Int,
    @JvmField val id: Long,
    @JvmField val libId: Long,
    @JvmField val barcode: String,
    @JvmField val usernameKey: String,
    @JvmField val passwordKey: String,
    @JvmField val fullName: String,
    @JvmField val expiryDate: Date?,
    @JvmField var isDefault: Boolean,
    @JvmField val assignedColor: String,
    @JvmField val avatarUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sortKey)
        out.writeLong(id)
        out.writeLong(libId)
        out.writeString(barcode)
        out.writeString(usernameKey)
        out.writeString(passwordKey)
        out.writeString(fullName)
        // The expiry date goes through Serializable so that a null date survives the trip, and the
        // reading side casts it back to Date?.
        out.writeSerializable(expiryDate)
        // true is written as 1 and false as 0, and reading treats any nonzero value as true.
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(assignedColor)
        out.writeString(avatarUrl)
    }

    override fun describeContents() = 0

    private constructor(parcel: Parcel) : this(
        sortKey = parcel.readInt(),
        id = parcel.readLong(),
        libId = parcel.readLong(),
        barcode = parcel.readString()!!,
        usernameKey = parcel.readString()!!,
        passwordKey = parcel.readString()!!,
        fullName = parcel.readString()!!,
        expiryDate = parcel.readSerializable() as Date?,
        isDefault = parcel.readInt() != 0,
        assignedColor = parcel.readString()!!,
        avatarUrl = parcel.readString()
    )

    class LibraryCardCreator : Parcelable.Creator<LibraryCard> {
        override fun createFromParcel(source: Parcel): LibraryCard {
            return LibraryCard(
                parcel = source,
            )
        }

        override fun newArray(size: Int): Array<LibraryCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LibraryCardCreator()
    }
}
