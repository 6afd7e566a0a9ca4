package app.search.ui

/**
 * Tabs offered by the search type sheet.
 */
enum class SearchType {
    SEARCH,
    EVENTS,
}
