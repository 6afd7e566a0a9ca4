/*
 * Callback that switches to the library card carried by a dialog event, using FORCED switch mode,
 * through the fragment's library card view model.
 */
package app.checkedout.ui

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class ForcedCheckoutAction(
    private val fragment: CheckoutFragment,
    private val switchResult: LibraryCardViewModel.UiEvent.Dialog,
) : () -> Unit {
    override fun invoke() {
        fragment.libraryCardViewModel.switchCard(
            switchResult.libraryCard,
            SwitchMode.FORCED,
        )
    }
}
