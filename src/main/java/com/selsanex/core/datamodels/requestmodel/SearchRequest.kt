/*
 * Models a search request that can be built from a flat parameter map or from a saved search's
 * path and query string, sent as a Gson JSON object, and passed between Android components as a
 * Parcelable. Filter preferences travel as parameters whose keys carry the filter prefix and whose
 * values join several identifiers with the delimiter. The private from extension parses that form,
 * and toSearchParamsMap writes it back. Parcel writing and reading must keep the same field order.
 */
package com.selsanex.core.datamodels.requestmodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import app.barcode.NavigationHelper
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

private const val FILTER_REQUEST_KEY_PREFIX = "f_"
private const val FILTER_REQUEST_VALUE_DELIMITER = "|"

data class SearchRequest(
    val searchType: String,
    val query: String,
    val page: Int = 1,
    val sort: String? = null,
    val filterPreferences: SearchFilterPreferences? = null,
    val view: String = "grouped",

    val savedSearchId: Long? = null
) : Parcelable {
    fun toJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("searchType", searchType)
        jsonObject.addProperty("query", query)
        jsonObject.add("page", JsonPrimitive(page))
        jsonObject.addProperty("view", view)
        sort?.let { jsonObject.addProperty("sort", it) }
        // Filter fields become top-level properties beside query, so a field color with
        // identifiers red and blue is added as f_color set to red|blue.
        filterPreferences?.let { jsonObject.addProperties(it.toSearchParamsMap()) }
        return jsonObject
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchType)
        parcel.writeString(query)
        parcel.writeInt(page)
        parcel.writeString(sort)
        // A 0 or 1 flag comes before each nullable value. createFromParcel reads that flag before
        // deciding whether to read the value, so changing the order here without changing it there
        // misreads every later field.
        if (filterPreferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterPreferences.writeToParcel(parcel, flags)
        }
        parcel.writeString(view)
        if (savedSearchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(savedSearchId)
        }
    }

    class Creator : Parcelable.Creator<SearchRequest> {
        override fun createFromParcel(parcel: Parcel): SearchRequest {
            // Arguments are positional and are read in exactly the order writeToParcel wrote them.
            return SearchRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SearchFilterPreferences.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SearchRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequest> = Creator()

        /**
         * Missing keys default to smart, an empty query and grouped. The map's page key is never
         * read, so the page is always 1.
         */
        fun from(searchParamsMap: Map<String, String>): SearchRequest {
            val searchType = searchParamsMap["searchType"] ?: "smart"
            val searchString = searchParamsMap["query"] ?: ""
            val filterPreferences = SearchFilterPreferences.from(searchParamsMap)
            val sort = searchParamsMap["sort"]
            val view = searchParamsMap["view"] ?: "grouped"
            return SearchRequest(
                searchType = searchType,
                query = searchString,
                sort = sort,
                filterPreferences = filterPreferences,
                view = view,
                savedSearchId = null
            )
        }

        fun from(savedSearch: SavedSearch): SearchRequest {
            // The saved query is only a path and query string, so a base is needed to parse it
            val uri = Uri.parse("https://catalog.example" + savedSearch.query)
            val queryParameters = NavigationHelper.getQueryMap(uri)
            // Falls back from query to q to name, and then to an empty string.
            val searchString = queryParameters["query"]
                ?: queryParameters["q"]
                ?: queryParameters["name"]
                ?: ""
            val searchType = queryParameters["searchType"] ?: "smart"
            val sort = queryParameters["sort"]
            return SearchRequest(
                searchType = searchType,
                query = searchString,
                sort = sort,
                filterPreferences = SearchFilterPreferences.from(NavigationHelper.getQueryMap(uri)),
                view = "grouped",
                savedSearchId = savedSearch.id
            )
        }
    }
}

/**
 * Each entry is added with addProperty, which replaces any existing property with the same key.
 */
fun JsonObject.addProperties(map: Map<String, String>) {
    map.forEach {
        addProperty(it.key, it.value)
    }
}

// Builds filter preferences from the request parameters that carry the filter prefix;
// returns null when there are none.
private fun SearchFilterPreferences.Companion.from(searchParamsMap: Map<String, String>): SearchFilterPreferences? {
    val fields = searchParamsMap.mapNotNull { entry ->
        entry.takeIf { it.key.startsWith(FILTER_REQUEST_KEY_PREFIX) }?.let {
            SearchFilterFieldPreference(
                it.key.removePrefix(FILTER_REQUEST_KEY_PREFIX),
                it.value.split(FILTER_REQUEST_VALUE_DELIMITER)
            )
        }
    }
    return if (fields.isNotEmpty()) SearchFilterPreferences(fields) else null
}

/**
 * Adds the prefix only if it is missing, so both color and f_color map to f_color. Parsing strips
 * one prefix, so f_color comes back as color.
 */
val SearchFilterFieldPreference.requestParameterKey: String
    get() = if (fieldIdentifier.startsWith(FILTER_REQUEST_KEY_PREFIX)) {
        fieldIdentifier
    } else {
        FILTER_REQUEST_KEY_PREFIX + fieldIdentifier
    }

val SearchFilterFieldPreference.requestParameterValue: String
    get() = preferredFilterIdentifiers.joinToString(FILTER_REQUEST_VALUE_DELIMITER)

fun SearchFilterPreferences.toSearchParamsMap(): Map<String, String> {
    // associate keeps the last pair for a repeated key, so fields color and f_color collapse into
    // one entry.
    return fields.associate { it.requestParameterKey to it.requestParameterValue }
}
