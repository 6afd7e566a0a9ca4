/*
 * Passes a clicked card to the optional card listener; when the listener is null, the click is
 * dropped.
 */
package app.webcontent

import app.ui.recycler.ClickCallback

class CardClickAdapter(
	private val listener: WebContentCardList.CardClickListener?
) : ClickCallback<WebContentCardList.CardItem.Card> {

	override fun onClick(model: WebContentCardList.CardItem.Card) {
		listener?.onCardSelected(model)
	}

}
