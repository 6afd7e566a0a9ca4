package app.strings

/**
 *  Defines keys to access string table resource for online resources surface
 */
enum class OnlineResourcesKey(val key: String) {
    /**
     * The sort options use short generic keys; their accessibility labels have their own entries.
     */
    MOST_RECENT("recent"),
    FEATURED("featured"),
    MOST_RECENT_SORT_ACCESSIBILITY_LABEL("webResourcesRecentSortAccessibilityLabel"),
    FEATURED_SORT_ACCESSIBILITY_LABEL("webResourcesFeaturedSortAccessibilityLabel"),
    FILTER_TITLE("onlineResourcesFilterTitle")
}
