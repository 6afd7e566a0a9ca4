/*
 * Wraps a forced card switch as a no-argument callback that switches the fragment's card model to
 * the chosen card.
 */
package app.settings.nav

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

class CardForcedSelectAction(
    val fragment: SettingsWebViewFragment,
    val selection: LibraryCardViewModel.CardAction
) : Function0<Unit> {
    override fun invoke() {
        // The selection must be a CardAction.Switch; any other action makes this cast throw
        // ClassCastException.
        fragment.getLibraryCardModel().switchCard((selection as LibraryCardViewModel.CardAction.Switch).card, SwitchMode.FORCED)
    }

}
