/*
 * Parcelable value that pairs a field identifier with the filter identifiers chosen for it, so the
 * choices can cross an Android Parcel. writeToParcel and CREATOR must stay in step: they write and
 * then read a string followed by a string list, in that order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SearchFilterFieldPreference(
    val fieldIdentifier: String,
    val preferredFilterIdentifiers: List<String>,
) : Parcelable {
    /**
     * Stores the flag as a one-element list, so true becomes ["true"].
     */
    constructor(fieldIdentifier: String, value: Boolean) : this(fieldIdentifier, listOf(value.toString()))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldIdentifier)
        dest.writeStringList(preferredFilterIdentifiers)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Creator<SearchFilterFieldPreference> =
            object : Creator<SearchFilterFieldPreference> {
                override fun createFromParcel(parcel: Parcel): SearchFilterFieldPreference {
                    // Reads in the order writeToParcel wrote; the !! assertions throw
                    // NullPointerException if either value comes back null.
                    return SearchFilterFieldPreference(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                    )
                }

                override fun newArray(size: Int): Array<SearchFilterFieldPreference?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
