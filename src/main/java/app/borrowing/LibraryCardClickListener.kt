/*
 * When the picked library card is not the default, closes the fragment's navigation host, if it
 * has one, and then switches the active card. Null or default cards are ignored.
 */
package app.borrowing

import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment

class LibraryCardClickListener(private val fragment: BorrowingFragment) : app.userswitch.LibraryCardSelectListener {
    override fun onCardSelected(card: LibraryCard?) {
        if (card != null && !card.isDefault) {
            fragment.navigationHost?.dismiss()
            fragment.libraryCardViewModel.switchCard(card)
        }
    }
}
