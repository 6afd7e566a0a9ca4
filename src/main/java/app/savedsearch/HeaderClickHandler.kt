/*
 * Turns a header click into a call on the adapter's item listener; when the listener is null, the
 * click is dropped without effect.
 */
package app.savedsearch

import app.savedsearch.SavedSearchesAdapter.Item.Header
import app.savedsearch.SavedSearchesAdapter.OnItemClickListener
import app.ui.recycler.ClickCallback

class HeaderClickHandler(private val listener: OnItemClickListener?) : ClickCallback<Header> {
    override fun onClick(model: Header) {
        listener?.onItemClick(model)
    }
}
