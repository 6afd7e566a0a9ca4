/*
 * Handles a card picked in the fragment's bottom sheet by closing the sheet and selecting that
 * card.
 */
package app.settings.nav

import app.cardpicker.OnCardSelectedListener
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

class BottomSheetCardListener(val fragment: SettingsWebViewFragment) : OnCardSelectedListener {
    override fun onCardSelected(card: LibraryCard?) {
        // A null or default card is ignored, and the sheet stays open.
        if (card != null && !card.isDefault) {
            fragment.run {
                bottomSheet?.dismiss()
                getLibraryCardModel().selectCard(card)
            }
        }
    }
}
