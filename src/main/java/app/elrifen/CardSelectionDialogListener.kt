package app.elrifen

import app.cardselection.OnCardSelectedListener
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment

internal class CardSelectionDialogListener(val fragment: ElriFenFragment) : OnCardSelectedListener {
    override fun onCardSelected(card: LibraryCard) {
        // Same rule as CardSelectionListener, but for the dialog: a default card is ignored and
        // the dialog stays open.
        if (!card.isDefault) {
            fragment.dialog?.dismiss()
            fragment.libraryCardViewModel.selectCard(card)
        }
    }
}
