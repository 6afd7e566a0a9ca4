/*
 * An adapter that shows web content cards and passes card clicks to an optional listener. Before
 * the delegate is built, the listener is wrapped in CardClickAdapter, so a list given a null
 * listener still renders its cards but ignores clicks.
 */
package app.webcontent

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.recycler.DelegateAdapter
import app.webcontent.ui.WebContentCardDelegate

/**
 * Every row is rendered by one delegate, which is registered under the class of the cards.
 */
class WebContentCardList(listener: CardClickListener?) :
    MultiTypeSearchAdapter(delegate(listener).let { mapOf(it.modelClass to it) }) {

	private companion object {
		/**
		 * Declared as DelegateAdapter<out Any> so it fits the class-to-delegate map that the
		 * superclass constructor takes.
		 */
		fun delegate(listener: CardClickListener?): DelegateAdapter<out Any> {
			val delegate: DelegateAdapter<out Any> = WebContentCardDelegate(CardClickAdapter(listener))
			return delegate
		}
	}

	// A fun interface, so callers can pass a lambda as the listener.
	fun interface CardClickListener {
		fun onCardSelected(card: CardItem)
	}

	// Card holds the title, description, link and image address of one card, plus an optional
	// content description.
	sealed class CardItem {
		data class Card(
			val title: String,
			val cardDescription: String,
			val url: String,
			val imageUrl: String,
			val contentDescription: String?
		) : CardItem()
	}

}
