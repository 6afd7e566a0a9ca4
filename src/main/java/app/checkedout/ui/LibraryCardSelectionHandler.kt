/*
 * When a card other than the default is chosen, dismisses the fragment's bottom sheet if shown,
 * then selects the card through the library card view model. The default card is ignored.
 */
package app.checkedout.ui

import app.librarycard.LibraryCardSelectionListener
import com.selsanex.database.entities.LibraryCard

class LibraryCardSelectionHandler(private val fragment: CheckedOutItemsFragment) : LibraryCardSelectionListener {
    override fun onCardSelected(card: LibraryCard) {
        if (!card.isDefault) {
            fragment.bottomSheet?.dismiss()
            fragment.libraryCardViewModel.selectLibraryCard(card)
        }
    }
}
