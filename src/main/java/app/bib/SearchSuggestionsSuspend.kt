/*
 * Asks the gateway for keyword-type suggestions matching the given query text.
 */
package app.bib

class SearchSuggestionsSuspend(private val bibManager: BibManager, private val query: String) {
    suspend operator fun invoke() = bibManager.bibGateway.suggestBibs(type = "KEYWORD", query = query)
}
