/*
 * The two actions a list item can request; SavedSearchItemActionHandler dispatches on them.
 */
package savedsearch.ui

enum class SearchItemAction {
    RUN_SEARCH,
    OPEN_ACTIONS
}
