/*
 * Carries a string-to-string map through a Parcel as a count followed by alternating key and value
 * strings. The private constructor, reached via CREATOR, rebuilds the map from them.
 */
package com.selsanex.helpers

import android.os.Parcel
import android.os.Parcelable

data class Arguments(val hashMap: HashMap<String, String>) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hashMap.size)
        for ((key, value) in hashMap) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    override fun describeContents() = 0

    private constructor(parcel: Parcel) : this(hashMapOf(
        *(0 until parcel.readInt()).map {
            parcel.readString()!! to parcel.readString()!!
        }.toTypedArray()
    )
    )

    class ArgumentsCreator : Parcelable.Creator<Arguments> {
        override fun createFromParcel(source: Parcel): Arguments {
            return Arguments(
                parcel = source,
            )
        }

        override fun newArray(size: Int): Array<Arguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ArgumentsCreator()

        /** Bundle keys of the screens the web page opens. */
        const val SOURCE_VIEW = "sourceView"
        const val PREVIOUS_DESTINATIONS = "previousDestinations"
        const val WEBVIEW_URL = "webviewUrl"
    }
}
