/*
 * Fetches one page of saved searches through the gateway.
 */
package app.bib

class SavedSearchesSuspend(private val bibManager: BibManager, private val page: Int) {
    suspend operator fun invoke() = bibManager.bibGateway.getSavedSearches(page)
}
