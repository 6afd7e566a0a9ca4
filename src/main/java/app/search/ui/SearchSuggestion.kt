/*
 * Value pairing a suggested query text with its result count.
 */
package app.search.ui

data class SearchSuggestion(
    val query: String,
    val resultCount: Int,
)
