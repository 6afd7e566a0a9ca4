/*
 * Handles a card picked in the fragment's dialog: a non-null, non-default card closes the dialog
 * and is switched to, while null or the default card does nothing.
 */
package app.elrifen

import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment
import app.userswitch.LibraryCardSelectListener

internal class CardSelectionDialogListener(val fragment: ElriFenFragment) : LibraryCardSelectListener {
    override fun onCardSelected(card: LibraryCard?) {
        if (card != null && !card.isDefault) {
            fragment.dialog?.dismiss()
            fragment.libraryCardViewModel.switchCard(card)
        }
    }
}
