/*
 * Looks up a scanned ISBN through the bibliographic manager with authentication and reports the
 * result into the view model. A hit with a brief info id becomes the new query. A miss shows a
 * not-found message tagged with the ISBN, records the ISBN and starts processing. An API error
 * becomes a message tagged with the ISBN, and any other outcome does nothing.
 */
package app.barcode2

import app.strings.BarcodeStringKey
import app.strings.ApiError
import app.bib.bibInfoSearchByIsbnContinuation
import app.bib.BibManager
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel
import app.errors.ErrorMessage

suspend fun searchByIsbnCoroutine(
    viewModel: BarcodeScannerViewModel,
    isbn: String,
) {
    // The cast throws if the data source is not a BibManager.
    val manager = (viewModel.unsafeDataSource as BibManager)
    val outcome = manager.executeWithAuth({ bibInfoSearchByIsbnContinuation(manager, isbn) }, manager.userSessionManager)
    if (outcome is Outcome.Success) {
        val results = (outcome.value as BibSearchResponse).let {
            viewModel.searchResultsFactory.mapToSearchResults(bibSearchResponse = it)
        }
        // Only the first mapped bib is used; a null result, an empty list or a null id all fall
        // through to the not-found branch.
        val briefInfoId = results?.bibs?.firstOrNull()?.briefInfoId
        if (briefInfoId != null) {
            viewModel.mutableQuery.value = briefInfoId
        } else {
            // The not-found message is skipped when the same non-empty query was already searched
            if (!((isbn == viewModel.searchQuery) && (!viewModel.searchQuery.isNullOrEmpty()))) {
                val message =
                    viewModel.getString(BarcodeStringKey.BARCODE_ENTRY_NOT_FOUND.key)
                viewModel.mutableMessage.value = ErrorMessage(message, isbn)
            }
            // Recording the ISBN here is what makes the skip above apply on the next identical
            // scan.
            viewModel.searchQuery = isbn
            viewModel.tryStartProcessing(targetState = true)
        }
    } else if (outcome is Outcome.Error) {
        val message: String = ApiError.toMessage(outcome.value as ApiError, viewModel)
        viewModel.mutableMessage.value = ErrorMessage(message, isbn)
    }
}
