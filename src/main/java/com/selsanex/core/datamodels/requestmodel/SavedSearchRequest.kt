/*
 * Builds a JSON object for a named saved search, whose query field is a URL-style string assembled
 * from the query text, search type, filter fields and optional sort.
 */
package com.selsanex.core.datamodels.requestmodel

import com.selsanex.core.datamodels.SearchFilterPreferences
import com.google.gson.JsonObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList

data class SavedSearchRequest(
    val name: String,
     var query: String,
    val searchType: String,
    val filterPreferences: SearchFilterPreferences? = null,
    val sort: String? = null
) {
    /**
     * Returns the raw string unchanged if UTF-8 encoding throws.
     */
    private fun encode(s: String) : String {
        return try {
            URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            s
        }
    }

    fun toJsonObject(): JsonObject {

        val map: JsonObject = JsonObject()
        map.addProperty("searchType", searchType)
        map.addProperty("name", name)

        val query1 = ArrayList<String>()
        // Only the query and filter values are encoded; searchType and sort go in as given.
        query1.add("?query=${encode(query)}")
        query1.add("searchType=${searchType}")

        filterPreferences?.fields?.forEach {
            val encodedValue = encode(it.requestParameterValue)
            query1.add("${it.requestParameterKey}=${encodedValue}")
        }
        sort?.let {
            query1.add("sort=${sort}")
        }

        // Example: query "a b" with type "all" gives "?query=a+b&searchType=all".
        map.addProperty("query", query1.filter { it.isNotEmpty() }.joinToString("&"))

        return map
    }
}
