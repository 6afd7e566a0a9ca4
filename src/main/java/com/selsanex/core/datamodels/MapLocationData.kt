/*
 * Makes an optional centre point parcelable by writing a presence flag before the point's own
 * data.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class MapLocationData(val centrePoint: CentrePointData?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 0 for null and 1 otherwise lets createFromParcel read the flag first and skip
        // reading a point when none was written, so both sides must keep the same order.
        if (centrePoint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            centrePoint.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<MapLocationData> {
        override fun createFromParcel(parcel: Parcel): MapLocationData {
            return MapLocationData(
                if (parcel.readInt() == 0) null else CentrePointData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapLocationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when it rebuilds
         * Parcelable objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapLocationData> = Creator()
    }
}
