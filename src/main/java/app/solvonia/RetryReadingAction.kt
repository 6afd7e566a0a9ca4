/*
 * Retry handler for a reading error. It stops the NFC reader if any, toggles the scan state and
 * logs a begin-reading tag, then starts checkout again once NFC is confirmed enabled.
 */
package app.solvonia

import app.checkout.CheckoutErrorTag
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

class RetryReadingAction(
    private val fragment: SolvoNiaFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.nfcReader?.stopReading()
        fragment.viewModel.toggleScanState()
        fragment.viewModel.appendMessage(
            CheckoutErrorTag.BEGIN_TAG_READING,
            "On Retry Error Modal"
        )
        fragment.ensureNfcEnabled(BeginCheckoutAction(fragment))
    }

}
