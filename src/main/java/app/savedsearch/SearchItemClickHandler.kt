/*
 * Passes a search-row click to the item listener as a SearchItem; with a null listener, the click
 * does nothing.
 */
package app.savedsearch

import app.savedsearch.SavedSearchesAdapter.Item.SearchItem
import app.savedsearch.SavedSearchesAdapter.OnItemClickListener
import app.ui.recycler.ClickCallback

class SearchItemClickHandler(private val listener: OnItemClickListener?) : ClickCallback<SearchItem> {
    override fun onClick(model: SearchItem) {
        listener?.onItemClick(model)
    }
}
