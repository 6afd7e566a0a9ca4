package app.webcontent.ui

import android.view.View
import app.webcontent.WebContentCardList.CardItem

/**
 * Card click handler; it looks up the holder's callback on every click.
 */
class CardClickAction(
    val item: CardItem.Card,
    val holder: WebContentViewHolder
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.clickCallback?.onClick(item)
    }
}
