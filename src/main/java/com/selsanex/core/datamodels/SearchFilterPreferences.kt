/*
 * Parcelable list of per-field filter preferences, plus factories that read them from filter
 * groups. The parcel holds an int count followed by each entry in SearchFilterFieldPreference's
 * own format, and createFromParcel reads the count first and then exactly that many entries.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SearchFilterPreferences(val fields: List<SearchFilterFieldPreference>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fields.size)
        fields.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Creator<SearchFilterPreferences> =
            object : Creator<SearchFilterPreferences> {
                override fun createFromParcel(parcel: Parcel): SearchFilterPreferences {
                    val size = parcel.readInt()
                    // Each call consumes the next string and string list from the parcel, so the
                    // entries come back in their written order.
                    val fields = List(size) { SearchFilterFieldPreference.CREATOR.createFromParcel(parcel) }
                    return SearchFilterPreferences(fields)
                }

                override fun newArray(size: Int): Array<SearchFilterPreferences?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Makes one preference per group that has selections, keyed by the group id. SORT_BY
         * groups and groups with nothing selected are skipped. For a NestedGroup, an id can repeat
         * when its filter sits in several subgroups.
         */
        fun from(filterGroups: List<SearchFilterGroup>): SearchFilterPreferences {
            val fields = filterGroups.mapNotNull { group ->
                val preferredFilterIdentifiers = group.selectedFilters().map(SearchFilter::id)
                when {
                    group.category == SearchFilterCategory.SORT_BY -> null
                    preferredFilterIdentifiers.isNotEmpty() ->
                        SearchFilterFieldPreference(
                            group.id,
                            preferredFilterIdentifiers,
                        )
                    else -> null
                }
            }
            return SearchFilterPreferences(fields)
        }

        fun from(filterDataModel: SearchFilterDataModel): SearchFilterPreferences {
            return from(filterGroups = filterDataModel.allGroups)
        }
    }
}
