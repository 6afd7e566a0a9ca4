/*
 * Handles a card picked in the fragment's dialog by dismissing that dialog and selecting the card.
 */
package app.settings.nav

import app.cardpicker.OnCardSelectedListener
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

class FragmentCardListener(val fragment: SettingsWebViewFragment) : OnCardSelectedListener {
    override fun onCardSelected(card: LibraryCard?) {
        // Null and default cards are ignored, and the dialog stays open.
        if (card != null && !card.isDefault) {
            fragment.run {
                dialogFragment?.dismiss()
                getLibraryCardModel().selectCard(card)
            }
        }
    }
}
