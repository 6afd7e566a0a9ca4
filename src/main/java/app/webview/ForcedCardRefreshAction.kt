/*
 * Refreshes, in forced switch mode, the card carried by the action.
 */
package app.webview

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class ForcedCardRefreshAction(
    private val fragment: WebViewFragment,
    private val cardAction: LibraryCardViewModel.CardAction
) : () -> Unit {
    override fun invoke() {
        // Requires a ForcedRefresh action, because any other CardAction makes this cast throw
        // ClassCastException.
        val card = (cardAction as LibraryCardViewModel.CardAction.ForcedRefresh).card
        fragment.libraryCardViewModel.refreshCard(card, SwitchMode.FORCED)
    }
}
