/*
 * On selection, dismisses the dialog and selects the card, but only for a non-null card whose
 * isDefault is false.
 */
package app.webview

import app.cardselection.CardCallback
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class DialogCardCallback(private val fragment: WebViewFragment) : CardCallback {
    override fun onCardSelected(card: LibraryCard?) {
        if (card?.isDefault == false) {
            fragment.dialog?.dismiss()
            fragment.libraryCardViewModel.selectCard(card)
        }
    }
}
