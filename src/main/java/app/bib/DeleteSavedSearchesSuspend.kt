/*
 * Deletes the saved search with the given id through the gateway.
 */
package app.bib

class DeleteSavedSearchesSuspend(private val bibManager: BibManager, private val savedSearchId: Long) {
    suspend operator fun invoke() = bibManager.bibGateway.deleteSavedSearch(savedSearchId)
}
