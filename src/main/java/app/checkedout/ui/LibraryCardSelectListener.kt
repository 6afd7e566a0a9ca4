/*
 * Card-selection callback used from the user-switch fragment: a non-default choice dismisses that
 * fragment, then selects the card through the checkout fragment's view model; choosing the default
 * card does nothing.
 */
package app.checkedout.ui

import app.cardselection.LibraryCardSelectionCallback
import app.userswitch.UserSwitchFragment
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class LibraryCardSelectListener(val owner: UserSwitchFragment, val fragment: CheckoutFragment) : LibraryCardSelectionCallback {
    override fun onCardSelected(card: LibraryCard) {
        if (!card.isDefault) {
            owner.dismiss()
            fragment.libraryCardViewModel.selectLibraryCard(card)
        }
    }
}
