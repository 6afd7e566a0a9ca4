package app.librarycard

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.barcode.NavigationHelper
import kotlinx.coroutines.launch

/**
 * The base of the card sheet shown in landscape: a dialog over the card page that shows it (in the
 * page's child fragment manager).
 */
abstract class CheckoutNavTarget : DialogFragment() {

    /**
     * Closes the sheet. isLibraryCardStateNeedsUpDate has the card screen reload its cards;
     * shouldRemoveFromBackStack also leaves the card screen.
     */
    fun dismissSheet(shouldRemoveFromBackStack: Boolean, isLibraryCardStateNeedsUpDate: Boolean) {
        dismiss()
        val page = parentFragment as? AccountSwitchFragment ?: return
        if (isLibraryCardStateNeedsUpDate) {
            val model = page.libraryCardViewModel
            model.viewModelScope.launch { getAllCardsCoroutine(model) }
        }
        page.parentFragment?.takeIf { shouldRemoveFromBackStack }?.let { NavigationHelper.navigateBack(it) }
    }
}
