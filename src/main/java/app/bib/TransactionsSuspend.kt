/*
 * Fetches a patron's transactions, using the account id read from storage when invoked.
 */
package app.bib

class TransactionsSuspend(private val bibManager: BibManager, private val patronId: String) {
    suspend operator fun invoke() = bibManager.bibGateway.getBibTransactions(bibManager.sharedPreferenceStorage.accountId, patronId)
}
