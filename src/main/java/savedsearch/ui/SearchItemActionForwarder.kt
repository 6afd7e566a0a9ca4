/*
 * Listener handed to the list delegate that passes each item action on to the handler, dropping it
 * when the handler is null.
 */
package savedsearch.ui

import com.selsanex.core.datamodels.SavedSearch

class SearchItemActionForwarder(private val listener: SavedSearchItemActionHandler?) :
    SavedSearchListAdapter.SearchItemActionListener {
    override fun onItemAction(item: SavedSearch, action: SearchItemAction) {
        listener?.onItemAction(item, action)
    }
}
