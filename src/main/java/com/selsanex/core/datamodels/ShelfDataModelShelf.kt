/*
 * Writes a shelf to an Android Parcel and rebuilds it by reading the same fields in the same
 * order: userID, the ShelfType name, the private flag as an int, and the item count followed by
 * each item. A Parcel carries no field names, so the write and read order must stay in step.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class ShelfDataModelShelf(
    val userID: Long,
    val name: ShelfType,
    val  privateByDefault: Boolean,
    val items: List<Long>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userID)
        // Only the enum constant's name is stored, so valueOf on read throws if that name no
        // longer matches a ShelfType constant.
        dest.writeString(name.name)
        dest.writeInt(if (privateByDefault) 1 else 0)
        // The count comes first so the reader knows how many longs to read; items [5, 9] writes 2,
        // 5, 9.
        dest.writeInt(items.size)
        items.forEach {dest.writeLong(it)}
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelfDataModelShelf> =
            object: Parcelable.Creator<ShelfDataModelShelf> {
                override fun createFromParcel(src: Parcel): ShelfDataModelShelf {
                    val userID = src.readLong()
                    val name = ShelfType.valueOf(src.readString()!!)
                    val privateByDefaultInt = src.readInt()
                    val privateByDefault = privateByDefaultInt != 0
                    val itemsSize = src.readInt()
                    val items = mutableListOf<Long>().apply {
                        repeat(itemsSize) {
                            add(src.readLong())
                        }
                    }

                    return ShelfDataModelShelf(userID, name, privateByDefault, items)
                }

                override fun newArray(size: Int): Array<ShelfDataModelShelf?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
