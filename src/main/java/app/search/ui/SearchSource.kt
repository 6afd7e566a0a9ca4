/*
 * Origins that the search view model's searchSource can hold; handlers in this package set it
 * before navigating.
 */
package app.search.ui

enum class SearchSource {
    SAVED_SEARCHES,
    BIB,
    BARCODE_SCANNER,
    AVAILABILITY_BY_LOCATION,
    NONE
}
