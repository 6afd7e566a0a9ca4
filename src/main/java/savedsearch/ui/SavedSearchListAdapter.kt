/*
 * List adapter built with a single delegate, a MultiTypeListAdapter keyed by its modelClass, given
 * the view model for strings and a forwarder passing item actions to the optional handler.
 */
package savedsearch.ui

import app.search.adapters.MultiTypeSearchAdapter
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class SavedSearchListAdapter(
    stringsDataSource: SavedSearchViewModel,
    listener: SavedSearchItemActionHandler?
) : MultiTypeSearchAdapter(
    MultiTypeListAdapter(stringsDataSource, SearchItemActionForwarder(listener)).let { delegate ->
        mapOf(delegate.modelClass to delegate)
    }
) {
    interface SearchItemActionListener {
        fun onItemAction(item: SavedSearch, action: SearchItemAction)
    }
}
