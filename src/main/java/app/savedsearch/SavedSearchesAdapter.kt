/*
 * Shows a list of rows of more than one kind. The constructor registers one binder per row kind,
 * keyed by that binder's itemType. buildItems builds a header row followed by one row for each
 * saved search, then submits the list. Clicks on header rows and search rows reach the same
 * listener, through HeaderClickHandler and SearchItemClickHandler respectively.
 */
package app.savedsearch

import app.search.adapters.MultiTypeSearchAdapter
import app.search.ui.SavedSearchItemListener
import app.strings.CommonStringKey
import app.strings.SearchStringKey
import app.barcode.NavigationHelper
import app.ui.recycler.MultiTypeListAdapter as ItemBinder
import app.ui.adapter.CheckoutListAdapter as ListItemBinder
import app.util.StringUtils
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Adapter that shows a header followed by the user's saved searches.
 */

class SavedSearchesAdapter(listener: SavedSearchItemListener?) : MultiTypeSearchAdapter(
    run {
        /**
         * The header binder and the search-row binder send clicks to the shared listener through
         * their handlers; plainBinder is given no click handler.
         */
        val headerBinder = ItemBinder(HeaderClickHandler(listener), 5)
        val plainBinder = ItemBinder(1)
        val searchItemBinder = ListItemBinder(SearchItemClickHandler(listener), 7)

        /**
         * Binders are keyed by their own itemType, and mapOf keeps only the last entry for a
         * repeated key, so the three binders must report different types or one of them is lost.
         */
        mapOf(
            headerBinder.itemType to headerBinder,
            plainBinder.itemType to plainBinder,
            searchItemBinder.itemType to searchItemBinder
        )
    }
) {

    /**
     * Builds saved searches list items for display in the adapter.
     *
     * @param stringsDataSource The SearchViewModel instance used to retrieve strings.
     * @param savedSearches The list of SavedSearch to be included in the list.
     */
    fun buildItems(stringsDataSource: SearchViewModel, savedSearches: List<SavedSearch>) {
        // The list is typed Any so that header and search rows can share it; the header is added
        // unconditionally, so an empty savedSearches yields a one-item list holding just the
        // header.
        val items = mutableListOf<Any>()
        // titleContentDescription is not the bare title: it is StringUtils.join applied to the
        // saved-searches string and the heading-role string.
        items.add(
            Item.Header(
                stringsDataSource.getString(SearchStringKey.SAVED_SEARCHES.key),
                StringUtils.join(
                    listOf(
                            stringsDataSource.getString(SearchStringKey.SAVED_SEARCHES.key),
                            stringsDataSource.getString(CommonStringKey.HEADING_ROLE.key)
                        )
                ),
                stringsDataSource.getString(CommonStringKey.VIEW_ALL.key),
                stringsDataSource.getString(SearchStringKey.VIEW_ALL_SAVED_SEARCHES.key)
            )
        )
        items.addAll(
            savedSearches.map {

                // Each row's content description formats the keyword-search-name template with the
                // search's name under the "searchName" key, so a search named "shoes" supplies
                // "shoes" for that placeholder.
                Item.SearchItem(
                    it,
                    NavigationHelper.formatString(
                        stringsDataSource,
                        SearchStringKey.KEYWORD_SEARCH_NAME.key,
                        mapOf("searchName" to it.name)
                    ),
                )
            }
        )
        // The list is rebuilt from scratch on every call, and nothing from earlier calls is merged
        // in here.
        this.submitList(items)
    }

    // Being sealed limits rows to Header and SearchItem, so code receiving an Item from
    // OnItemClickListener can match both cases exhaustively with when.
    sealed class Item {
        data class Header(
            val title: String,
            val titleContentDescription: String?,
            val viewAllText: String,
            val viewAllContentDescription: String
        ) : Item()

        data class SearchItem(
            val savedSearch: SavedSearch,
            val contentDescription: String
        ) : Item()
    }

    /**
     * Listener interface for handling item click events in the adapter.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: Item)
    }
}
