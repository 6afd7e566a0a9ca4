/*
 * On picking a non-default library card, closes the fragment's dialog if one is shown, then
 * selects that card. Choosing the default card is ignored.
 */
package app.checkedout.ui

import app.librarycard.LibraryCardSelectionListener
import com.selsanex.database.entities.LibraryCard

class LibraryCardSelectionDialogHandler(private val fragment: CheckedOutItemsFragment) : LibraryCardSelectionListener {
    override fun onCardSelected(card: LibraryCard) {
        if (!card.isDefault) {
            fragment.dialog?.dismiss()
            fragment.libraryCardViewModel.selectLibraryCard(card)
        }
    }
}
