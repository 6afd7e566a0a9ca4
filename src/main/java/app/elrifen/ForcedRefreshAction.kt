package app.elrifen

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment

internal class ForcedRefreshAction(
    val fragment: ElriFenFragment,
    val action: LibraryCardViewModel.Action
) : () -> Unit {
    override fun invoke() {
        // The action must be a CardSwitch, or the cast throws; the switch always uses FORCED mode.
        fragment.libraryCardViewModel.switchCard(
            (action as LibraryCardViewModel.Action.CardSwitch).card,
            SwitchMode.FORCED
        )
    }
}
