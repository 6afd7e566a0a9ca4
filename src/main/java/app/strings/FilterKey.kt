package app.strings

/**
 * Defines keys to access string table resource for filters.
 */
enum class FilterKey(val key: String) {
    CLEAR_ALL("clearAll"),
    CLEAR_ALL_ACCESSIBILITY_LABEL("clearAllAccessibilityLabel"),
    PREFERRED("preferred"),
    ACTION_COLLAPSE_ACCESSIBILITY_TEXT("filterActionCollapseAccessibilityText"),
    ACTION_EXPAND_ACCESSIBILITY_TEXT("filterActionExpandAccessibilityText"),
    APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL("filterAppliedItemsAccessibilityLabelMany"),
    APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL("filterAppliedItemsAccessibilityLabelOne"),
    /**
     * The zero case uses the generic "inactive" key, which
     * LibraryCardKey.LIBRARY_CARD_INACTIVE_STATE also uses.
     */
    APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL("inactive"),
    /**
     * The results button's text, one key per plural form; both carry the count.
     */
    VIEW_RESULTS_ONE("filterViewResultsOne"),
    VIEW_RESULTS_OTHER("filterViewResultsOther"),
    REMOVE_FILTER("accessibilityLabelRemove")
}
