package app.filters.ui

/**
 * A selected-filter chip: its label (actionName), the remove button's description, and the filter
 * it stands for (the filter's id in its section).
 */
data class ImageActionHandler(
    @JvmField val actionName: String,
    @JvmField val imageDescription: String,
    val itemId: String,
    val sectionId: String?,
) {
    /** The text the chip shows. */
    val label: String get() = actionName
}
