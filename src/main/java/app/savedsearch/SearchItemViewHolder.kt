/*
 * Holds a saved-search row's binding and an optional click callback; the companion fixes
 * ITEM_VIEW_TYPE at 0 for this holder.
 */
package app.savedsearch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDetailBinding
import app.savedsearch.SavedSearchesAdapter.Item.SearchItem
import app.ui.recycler.ClickCallback

class SearchItemViewHolder(val binding: ItemDetailBinding, val clickHandler: ClickCallback<SearchItem>?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
