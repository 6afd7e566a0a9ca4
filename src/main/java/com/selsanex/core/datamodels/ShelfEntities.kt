/*
 * Flattens two optional maps into a Parcel and rebuilds them. Each map is written as a 0/1
 * presence marker, then its size, then its entries. Each bibs entry is its key followed by the
 * BibsData's own parcel data. Each shelves entry is an outer key, the inner map's size, and each
 * inner key followed by a ShelfItem. createFromParcel reads in exactly this order, so any change
 * to one side must be mirrored in the other.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShelfEntities(val bibs: Map<String, BibsData>?, val shelves: Map<String, Map<String, ShelfItem>>?) :
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null map writes only the 0 marker, with no size, so the reader must test the marker
        // before reading anything else.
        if (bibs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A bibs map with two entries writes 1, 2, key1, data1, key2, data2.
            dest.writeInt(bibs.size)
            bibs.forEach { (key, value) ->
                dest.writeString(key)
                value.writeToParcel(dest, flags)
            }
        }

        if(shelves == null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeInt(shelves.size)
            shelves.forEach{ (s, map) ->
                dest.writeString(s)
                dest.writeInt(map.size)
                // This inner s shadows the outer shelf key and holds the inner map's key.
                map.forEach { (s, shelfItem) ->
                    dest.writeString(s)
                    shelfItem.writeToParcel(dest,flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelfEntities> = object : Parcelable.Creator<ShelfEntities> {
            override fun createFromParcel(src: Parcel): ShelfEntities {
                // Any non-zero marker counts as present. A map written as 1, 0 reads back as an
                // empty map, not null.
                val bibs = if (src.readInt() != 0) {
                    val size = src.readInt()
                    val map = mutableMapOf<String, BibsData>()
                    repeat(size) {
                        val key = src.readString()!!
                        // BibsData's creator is obtained through kotlinx.parcelize. It must
                        // consume exactly what value.writeToParcel wrote above, or every later
                        // read shifts.
                        val value = parcelableCreator<BibsData>().createFromParcel(src)
                        map.put(key, value)
                    }
                    map
                } else null

                val shelves = if(src.readInt() != 0){
                    val size = src.readInt()
                    val map = mutableMapOf<String, Map<String, ShelfItem>>()
                    repeat(size) {
                        val shelf = src.readString()!!
                        val shelfMap = mutableMapOf<String,ShelfItem>()
                        val iSize = src.readInt()
                        repeat(iSize){
                            val k = src.readString()!!
                            // ShelfItem.CREATOR reads exactly the fields ShelfItem.writeToParcel
                            // wrote. This leaves the parcel positioned at the next inner key.
                            val v = ShelfItem.CREATOR.createFromParcel(src)
                            shelfMap[k] = v
                        }
                        map[shelf] = shelfMap
                    }
                    map
                } else null

                return ShelfEntities(bibs, shelves)
            }

            override fun newArray(size: Int): Array<ShelfEntities?> {
                return arrayOfNulls(size)
            }
        }
    }
}
