package app.webcontent

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.HeaderBinding
import app.ui.delegate.DelegateAdapter

/**
 * Every row is rendered by one delegate, which is registered under its own view type.
 */
class WebContentCardList(listener: CardClickListener?) :
    MultiTypeSearchAdapter(delegate(listener).let { mapOf(it.viewType to it) }) {

	private companion object {
		fun delegate(listener: CardClickListener?): DelegateAdapter {
			val delegate: DelegateAdapter = HeaderBinding(CardClickAdapter(listener), 9)
			return delegate
		}
	}

	fun interface CardClickListener {
		fun onCardSelected(card: CardItem)
	}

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
