package app.filters

/**
 * A filter shown as a link row: its category, its id and its label (name and count). Tapping it
 * applies the filter.
 */
data class FilterLinkItem(
    val category: String?,
    val id: String,
    val label: String
) {
    /** The category, under the name the click listener reads. */
    val sectionId: String? get() = category

    /** The filter's id, under the name the click listener reads. */
    val itemId: String get() = id

    /** The label, under the name the row adapter compares. */
    val title: String get() = label
}
