/*
 * Supplies the barcode scan title, looked up by key through the search view model on each call.
 */
package app.search.ui

import app.strings.BarcodeStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class BarcodeScanTitleProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(BarcodeStringKey.BARCODE_SCAN_TITLE.key)
    }
}
