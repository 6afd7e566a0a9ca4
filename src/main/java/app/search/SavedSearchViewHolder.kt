package app.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDetailBinding
import app.ui.recycler.ClickCallback

/** A saved search row; a null clickCallback makes taps on it do nothing. */
class SavedSearchViewHolder(
    val binding: ItemDetailBinding,
    val clickCallback: ClickCallback<Any>?
) : RecyclerView.ViewHolder(binding.root)
