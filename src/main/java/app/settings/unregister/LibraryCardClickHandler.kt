/*
 * On click, opens an input dialog for the barcode and passes it a BarcodeValidator, an
 * UnregisterSubmitHandler and NoOpHandler.
 */
package app.settings.unregister

import android.view.View
import app.ratings.ui.DialogMessage
import app.ui.helpers.showInputDialog
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment

class LibraryCardClickHandler(
    private val fragment: UnregisterAccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            // Nothing is shown when the fragment has no context. The current value of userCardFlow
            // must be a DialogMessage, or the cast throws.
            context?.let { context -> showInputDialog(
                context,
                unregisterViewModel.userCardFlow.value as DialogMessage,
                BarcodeValidator(unregisterViewModel),
                UnregisterSubmitHandler(this),
                NoOpHandler
            ) }
        }
    }
}
