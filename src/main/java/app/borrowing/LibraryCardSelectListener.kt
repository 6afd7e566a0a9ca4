package app.borrowing

import app.cardselection.LibraryCardSelectCallback
import app.cardselection.Navigator
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment

class LibraryCardSelectListener(private val navigator: Navigator, private val fragment: BorrowingFragment) : LibraryCardSelectCallback {

    override fun onCardSelected(card: LibraryCard) {
        // Picking the default card does nothing: the sheet stays open and no selection is made.
        if (!card.isDefault) {
            navigator.closeSheet()
            fragment.libraryCardViewModel.selectCard(card)
        }
    }

}
