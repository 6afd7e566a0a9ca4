/*
 * Sends a rating for one item through the gateway, wrapping the integer in a RateRequest.
 */
package app.bib

import com.selsanex.core.datamodels.requestmodel.RateRequest

class RateSuspend(private val bibManager: BibManager, private val itemId: String, private val rating: Int){
    suspend operator fun invoke() = bibManager.bibGateway.rateBib(itemId, RateRequest(rating = rating))
}
