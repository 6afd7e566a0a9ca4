/*
 * Turns a gateway error's meta map into site-disabled details by passing it through a Gson JSON
 * tree; a missing response or meta gives null.
 */
package com.selsanex.core.datamodels

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.Primitives
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.reflect.TypeToken

data class SiteDisabledErrorMetadata(
    val fullName: String?,
    val homeLink: String?
) {
    companion object {
        fun from(errorResponse: ErrorGatewayData?): SiteDisabledErrorMetadata? {
            val meta = errorResponse?.meta
            // A new Gson is built on each call, and Gson by default skips map keys that match
            // neither fullName nor homeLink.
            return meta?.let { Gson().fromMap<SiteDisabledErrorMetadata>(it) }
        }
    }
}

// Writes the map out as a JSON tree, then reads that tree back as T.
private inline fun <reified T> Gson.fromMap(map: Map<String, Any>?): T? {
    val tree: JsonElement? = if (map == null) {
        JsonNull.INSTANCE
    } else {
        val writer = JsonTreeWriter()
        toJson(map, map.javaClass, writer)
        writer.get()
    }
    val parsed: Any? = if (tree != null) fromJson(JsonTreeReader(tree), TypeToken.get(T::class.java)) else null
    // Primitives.wrap turns a primitive class into its boxed type so the cast accepts the parsed
    // object.
    return Primitives.wrap(T::class.java).cast(parsed)
}
