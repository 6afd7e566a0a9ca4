package app.webcontent.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTitleImageBinding
import app.ui.recycler.ClickCallback
import app.webcontent.WebContentCardList.CardItem

/**
 * A web content card row. A null clickCallback makes CardClickAction ignore taps on it.
 */
class WebContentViewHolder(
    val binding: BaseTitleImageBinding,
    val clickCallback: ClickCallback<in CardItem.Card>?
) : RecyclerView.ViewHolder(binding.root)
