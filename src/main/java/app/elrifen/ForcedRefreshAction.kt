package app.elrifen

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment

internal class ForcedRefreshAction(
    val fragment: ElriFenFragment,
    val action: LibraryCardViewModel.UiEvent
) : () -> Unit {
    override fun invoke() {
        // The action must be a Dialog, or the cast throws; its card is removed in FORCED mode.
        fragment.libraryCardViewModel.removeCard(
            (action as LibraryCardViewModel.UiEvent.Dialog).libraryCard,
            SwitchMode.FORCED
        )
    }
}
