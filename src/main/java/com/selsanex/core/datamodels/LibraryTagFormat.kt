package com.selsanex.core.datamodels

import md.b_2

@Suppress("unused", "EnumEntryName")
enum class LibraryTagFormat {
    /**
     * Tag strings differ from entry names; Kotlin identifiers cannot begin with a digit.
     */
    @b_2("3m_alphanumeric")
    ALPHANUMERIC_3M,

    @b_2("iso28560_2")
    ISO_28560_2,

    @b_2("iso28560_3")
    ISO_28560_3
}
