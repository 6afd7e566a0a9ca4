package app.checkedout.ui

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class BarcodeResultFunction(
    private val fragment: CheckoutFragment,
) : (Outcome<String>) -> Unit {

    /**
     * Success and failure outcomes both pass to the view model unchanged. Nothing is filtered
     * here.
     */
    override fun invoke(result: Outcome<String>) {
        fragment.checkoutViewModel.onBarcodeScanned(result)
    }
}
