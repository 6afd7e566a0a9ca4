package app.borrowing

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment

class ForcedLibraryCardAction(
        private val fragment: BorrowingFragment,
        private val cardItem: LibraryCardViewModel.UiEvent
) : () -> Unit {
    /**
     * cardItem must be a UiEvent.Dialog; any other event makes this throw ClassCastException when
     * the callback runs.
     */
    override fun invoke() {
        // The card whose credentials failed is removed, in forced mode.
        fragment.libraryCardViewModel.removeCard(
                (cardItem as LibraryCardViewModel.UiEvent.Dialog).libraryCard,
                SwitchMode.FORCED
        )
    }
}
