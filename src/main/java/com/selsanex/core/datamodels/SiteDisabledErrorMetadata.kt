package com.selsanex.core.datamodels

import app.barcode.cb_2
import ld.i_2
import ld.n_2
import ld.p_2
import od.f_2
import od.g_2
import sd.a_2

data class SiteDisabledErrorMetadata(
    val fullName: String?,
    val homeLink: String?
) {
    companion object {
        /**
         * Returns null when errorResponse or its meta is null; no parsing happens then.
         */
        fun from(errorResponse: ErrorGatewayData?): SiteDisabledErrorMetadata? {
            val meta = errorResponse?.meta
            return meta?.let { i_2().fromMap<SiteDisabledErrorMetadata>(it) }
        }
    }
}

// Writes the map out as a JSON tree, then reads that tree back as T.
private inline fun <reified T> i_2.fromMap(map: Map<String, Any>?): T? {
    val tree: n_2? = if (map == null) {
        p_2.j
    } else {
        val writer = g_2()
        i(map, map.javaClass, writer)
        writer.X()
    }
    // With no tree, nothing is parsed and parsed stays null before the cast.
    val parsed: Any? = if (tree != null) d(f_2(tree), a_2<T>(T::class.java)) else null
    return cb_2.O0(T::class.java).cast(parsed)
}
