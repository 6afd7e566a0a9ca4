/*
 * Action that removes the card carried by a dialog UI event, using the FORCED switch mode.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class ForcedRefreshAction(
    private val fragment: LibraryCardFragment,
    private val action: LibraryCardViewModel.UiEvent
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the event is not UiEvent.Dialog.
        fragment.viewModel.removeCard(
            (action as LibraryCardViewModel.UiEvent.Dialog).libraryCard,
            SwitchMode.FORCED
        )
    }
}
