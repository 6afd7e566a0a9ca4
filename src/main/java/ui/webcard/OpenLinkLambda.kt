/*
 * Opens a card's URL through the fragment's context when invoked, as a no-argument callback.
 */
package ui.webcard

import app.ui.helpers.openUrl
import app.webcontent.WebContentCardList

internal class OpenLinkLambda(
    private val fragment: WebCardFragment,
    private val item: WebContentCardList.CardItem.Card
): () -> Unit {
    override fun invoke() {
        fragment.requireContext().openUrl(item.url)
    }
}
