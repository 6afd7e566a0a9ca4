/*
 * Forwards each barcode scan outcome, success or error, unchanged to the checkout fragment's view
 * model through onBarcodeScanned, so it can be passed as a plain callback.
 */
package app.checkedout.ui

import app.strings.ApiError
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class BarcodeResultFunction(
    private val fragment: CheckoutFragment,
) : (Outcome<BarcodeScannerResponse, ApiError>) -> Unit {

    override fun invoke(result: Outcome<BarcodeScannerResponse, ApiError>) {
        fragment.checkoutViewModel.onBarcodeScanned(result)
    }
}
