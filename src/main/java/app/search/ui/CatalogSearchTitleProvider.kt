/*
 * Supplies the catalog search type label, looked up by key through the search view model each time
 * it is invoked.
 */
package app.search.ui

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class CatalogSearchTitleProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(SearchStringKey.SEARCH_TYPE_CATALOG.key)
    }
}
