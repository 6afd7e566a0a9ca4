package app.elrifen

import app.cardselection.OnCardSelectedListener
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment

internal class CardSelectionListener(val fragment: ElriFenFragment) : OnCardSelectedListener {
    override fun onCardSelected(card: LibraryCard) {
        // Picking the default card does nothing, and the sheet stays open; any other card closes
        // it before being selected.
        if (!card.isDefault) {
            fragment.bottomSheet?.dismiss()
            fragment.libraryCardViewModel.selectCard(card)
        }
    }
}
