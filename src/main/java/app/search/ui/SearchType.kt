/*
 * Search kinds for the search screen, each holding string keys for the title, subtitle,
 * empty-state header, hint and action label. Each kind reuses its type key as both title and
 * header, and both kinds share the placeholder and filter-button keys.
 */
package app.search.ui

import app.strings.SearchStringKey

enum class SearchType(
    val titleKey: String,
    val subtitleKey: String,
    val emptyHeaderKey: String,
    val emptyHintKey: String,
    val actionKey: String,
) {
    SEARCH(SearchStringKey.SEARCH_TYPE_CATALOG.key, SearchStringKey.SEARCH_PLACEHOLDER.key, SearchStringKey.SEARCH_TYPE_CATALOG.key,
        SearchStringKey.SEARCH_PLACEHOLDER.key, SearchStringKey.SEARCH_FILTER_BUTTON_LABEL.key),
    EVENTS(SearchStringKey.SEARCH_TYPE_EVENTS.key, SearchStringKey.SEARCH_PLACEHOLDER.key, SearchStringKey.SEARCH_TYPE_EVENTS.key,
        SearchStringKey.SEARCH_PLACEHOLDER.key, SearchStringKey.SEARCH_FILTER_BUTTON_LABEL.key),
}
