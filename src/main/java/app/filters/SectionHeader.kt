package app.filters

/**
 * SectionHeaderDelegate matches rows by id and rebinds when any field differs.
 */
data class SectionHeader(
    @JvmField
    val id: String,
    @JvmField
    val title: String,
    @JvmField
    val totalCount: Int
)
