package app.checkedout.ui

import app.cardselection.LibraryCardSelectionCallback
import app.cardselection.LibraryCardSelectionDialog
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class LibraryCardSelectListener(val owner: LibraryCardSelectionDialog, val fragment: CheckoutFragment) : LibraryCardSelectionCallback {
    override fun onCardSelected(card: LibraryCard) {
        // Picking the default card does nothing: the dialog stays open and no card is selected.
        if (!card.isDefault) {
            owner.dismissDialog()
            fragment.getLibraryCardViewModel().selectLibraryCard(card)
        }
    }
}
