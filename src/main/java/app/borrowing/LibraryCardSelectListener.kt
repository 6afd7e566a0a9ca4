/*
 * Follows the same rule as LibraryCardClickListener, but dismisses the given UserSwitchFragment
 * before switching to a non-null, non-default card. It implements the app.userswitch interface of
 * the same name, which is why that type is written out in full.
 */
package app.borrowing

import app.userswitch.UserSwitchFragment
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment

class LibraryCardSelectListener(private val navigator: UserSwitchFragment, private val fragment: BorrowingFragment) : app.userswitch.LibraryCardSelectListener {

    override fun onCardSelected(card: LibraryCard?) {
        if (card != null && !card.isDefault) {
            navigator.dismiss()
            fragment.libraryCardViewModel.switchCard(card)
        }
    }

}
