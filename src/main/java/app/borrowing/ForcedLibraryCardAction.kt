package app.borrowing

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment

class ForcedLibraryCardAction(
        private val fragment: BorrowingFragment,
        private val cardItem: LibraryCardViewModel.Event
) : () -> Unit {
    /**
     * cardItem must be an Event.CardItem; any other event makes this throw ClassCastException when
     * the callback runs.
     */
    override fun invoke() {
        // Switch the card forcefully
        fragment.libraryCardViewModel.forceSwitch(
                libraryCard = (cardItem as LibraryCardViewModel.Event.CardItem).card,
                mode = SwitchMode.FORCED
        )
    }
}
