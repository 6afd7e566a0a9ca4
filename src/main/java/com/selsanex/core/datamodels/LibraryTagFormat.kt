/*
 * Library tag formats, which Gson reads from the JSON names in their SerializedName annotations.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

@Suppress("unused", "EnumEntryName")
enum class LibraryTagFormat {
    @SerializedName("3m_alphanumeric")
    ALPHANUMERIC_3M,

    @SerializedName("iso28560_2")
    ISO_28560_2,

    @SerializedName("iso28560_3")
    ISO_28560_3
}
