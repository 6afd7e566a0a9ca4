/*
 * Describes a plain section header by id, title and item count.
 */
package app.filters

data class SectionHeader(
    val id: String,
    val title: String,
    val totalCount: Int
)
