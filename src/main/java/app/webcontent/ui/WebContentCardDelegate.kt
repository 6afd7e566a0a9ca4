package app.webcontent.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTitleImageBinding
import app.ui.helpers.setOnClickAction
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import app.webcontent.WebContentCardList.CardItem
import com.selsanex.surreypl.R

/**
 * The web content card row: the card kind of app.ui.adapter.CheckoutListAdapter, on its own while
 * that shared adapter waits for the other kinds' holders.
 */
class WebContentCardDelegate(callback: ClickCallback<in CardItem.Card>?) :
    DelegateAdapter<CardItem.Card>(CardItem.Card::class.java, callback) {

    override val layoutId: Int get() = R.layout.item_web_content

    override fun areItemsTheSame(oldItem: CardItem.Card, newItem: CardItem.Card) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CardItem.Card, newItem: CardItem.Card) = oldItem.title == newItem.title

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        WebContentViewHolder(BaseTitleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickCallback)

    override fun bindViewHolder(item: CardItem.Card, viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as WebContentViewHolder
        holder.binding.item = item
        // The action is built per bind, so it refers to the card currently shown in this holder.
        holder.binding.root.setOnClickAction(CardClickAction(item = item, holder = holder))
        holder.binding.executePendingBindings()
    }
}
