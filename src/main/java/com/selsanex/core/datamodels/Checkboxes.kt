/*
 * Describes one checkbox term with its checked state, count, name, slug and term id, and parcels
 * these fields in one fixed order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Checkboxes(val checked: Boolean, val count: Int, val name: String, val slug: String, val term_id: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, and createFromParcel treats any nonzero value
        // as checked.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(count)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeInt(term_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Checkboxes> {
        override fun createFromParcel(parcel: Parcel): Checkboxes {
            return Checkboxes(parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Checkboxes?> {
            return arrayOfNulls(size)
        }
    }
}
