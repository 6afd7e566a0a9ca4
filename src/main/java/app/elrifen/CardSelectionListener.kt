/*
 * Handles a card picked in the fragment's bottom sheet: a non-null, non-default card closes the
 * sheet and is switched to, while null or the default card does nothing.
 */
package app.elrifen

import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment
import app.userswitch.LibraryCardSelectListener

internal class CardSelectionListener(val fragment: ElriFenFragment) : LibraryCardSelectListener {
    override fun onCardSelected(card: LibraryCard?) {
        if (card != null && !card.isDefault) {
            fragment.bottomSheet?.dismiss()
            fragment.libraryCardViewModel.switchCard(card)
        }
    }
}
