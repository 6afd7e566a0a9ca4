/*
 * Names the page moves a search can make, plus a fresh query.
 */
package app.search.ui

enum class PaginationAction {
    FIRST_PAGE,
    BACK,
    FORWARD,
    FRESH_QUERY
}
