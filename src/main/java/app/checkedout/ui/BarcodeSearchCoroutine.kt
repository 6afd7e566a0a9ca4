/*
 * Runs a catalog search for one barcode and writes the result into the checkout view model's
 * observable state. Loading is shown first and cleared on either outcome. On success, the first
 * bib is either selected together with its first availability format, or the barcode is reported
 * as not found and remembered to quiet repeated scanner hits. On failure, an error dialog is
 * queued.
 */
package app.checkedout.ui

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import app.core.ViewState
import app.errors.ErrorMessage
import app.strings.ApiError

suspend fun searchBarcode(viewModel: CheckoutViewModel, barcode: String) {
    viewModel.checkoutState.value = ViewState.Loading
    // The single map entry joins to "key:value" with no separator left to apply, so barcode "123"
    // becomes "li:123".
    val queryParams = mapOf("li" to barcode).entries.joinToString("&") { "${it.key}:${it.value}" }
    val searchRequest = SearchRequest("bl", queryParams)

    when (val result = viewModel.checkoutRepository.searchCatalog(searchRequest)) {
        is Outcome.Success -> {
            viewModel.checkoutState.value = ViewState.Empty
            val searchResults = viewModel.searchResultsFactory.mapToSearchResults(result.value)
            val bibResult = searchResults?.bibs?.firstOrNull()

            // Only the first bib counts. An empty result list and a bib without briefInfoId are
            // both treated as not found.
            if (bibResult?.briefInfoId != null) {
                // Cleared so that a later miss on any barcode is reported again.
                viewModel.lastScannedBarcode = null
                viewModel.selectedBarcode = barcode
                // This becomes null when the matched bib has no availability formats, even though
                // the barcode was found.
                viewModel.selectedSearchResult.value = searchResults?.bibs?.first()?.let { bibData ->
                    bibData.bibAvailabilityFormats?.firstOrNull()?.let { availability ->
                        Pair(bibData, availability)
                    }
                }
            } else {
                val inputMethod = viewModel.inputModeLive.value
                val isRfidOrManual = inputMethod == InputMethod.RFID || inputMethod == InputMethod.MANUAL
                // A scanner repeating the same unknown barcode reports it only once
                if (isRfidOrManual || barcode != viewModel.lastScannedBarcode || viewModel.lastScannedBarcode.isNullOrEmpty()) {
                    viewModel.showBarcodeNotFound(barcode)
                }
                // Stored even when the report was suppressed, so the same code stays silent until
                // a different barcode arrives or one is found.
                viewModel.lastScannedBarcode = barcode
                viewModel.selectedBarcode = null
                // Only scanner mode gets the scan button re-enabled here.
                if (viewModel.inputModeLive.value == InputMethod.SCANNER) {
                    viewModel.scanButtonEnabled.value = true
                }
            }
        }

        is Outcome.Error -> {
            // Any Outcome other than Success or Error leaves the state at Loading.
            viewModel.checkoutState.value = ViewState.Empty
            val message = ApiError.toMessage(result.value, viewModel)
            // The dialog carries the barcode and the API-failure reason so the error can be tied
            // to this search.
            viewModel.pendingDialog.value = ErrorMessage(message, barcode, BarcodeSearchError.BIB_SEARCH_API_FAILED)
        }

        else -> {}
    }
}
