/*
 * Card-selection callback for checkout: choosing a non-default card closes the fragment's checkout
 * dialog, if any, then selects the card.
 */
package app.checkedout.ui

import app.cardselection.LibraryCardSelectionCallback
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class LibraryCardSelectHandler(val fragment: CheckoutFragment) : LibraryCardSelectionCallback {
    override fun onCardSelected(card: LibraryCard) {
        // Picking the default card does nothing.
        if (!card.isDefault) {
            fragment.checkoutDialog?.dismiss()
            fragment.libraryCardViewModel.selectLibraryCard(card)
        }
    }
}
