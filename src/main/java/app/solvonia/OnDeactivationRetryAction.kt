/*
 * Retry handler for a failed deactivation. It stops the NFC reader if there is one, toggles the
 * scan state and logs a reading-error tag, then reruns deactivation with false.
 */
package app.solvonia

import app.checkout.CheckoutErrorTag
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

class OnDeactivationRetryAction(
    private val fragment: SolvoNiaFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.nfcReader?.stopReading()
        fragment.viewModel.toggleScanState()
        fragment.viewModel.appendMessage(
            CheckoutErrorTag.TAG_READING_ERROR,
            "On Deactivation Retry Error Modal"
        )
        fragment.runDeactivation(false)
    }

}
