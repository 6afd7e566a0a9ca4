/*
 * Checks out through the gateway, taking the account parameter from the request's own accountId.
 */
package app.bib

import com.selsanex.core.datamodels.CheckoutRequest

suspend fun checkoutContinuation(manager: BibManager, request: CheckoutRequest) =
    manager.bibGateway.checkout(accountId = request.accountId, checkoutRequest = request)
