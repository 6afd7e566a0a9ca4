/*
 * Stops the NFC reader if one exists, then toggles the view model's scan state.
 */
package app.solvonia

import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

class ResetReaderAction(
    private val fragment: SolvoNiaFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.nfcReader?.stopReading()
        fragment.viewModel.toggleScanState()
    }

}
