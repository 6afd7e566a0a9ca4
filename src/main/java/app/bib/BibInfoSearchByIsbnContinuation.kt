/*
 * Looks up catalog records by ISBN, passing the value to the gateway unchanged.
 */
package app.bib

suspend fun bibInfoSearchByIsbnContinuation(manager: BibManager, isbn: String) =
    manager.bibGateway.searchBibByIsbn(isbn)
