/*
 * Nullable text supplier returning the SAVED_SEARCHES string looked up through the view model's
 * getString.
 */
package savedsearch.ui

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class SavedSearchesAction(val viewModel: SavedSearchViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.getString(SearchStringKey.SAVED_SEARCHES.key)
}
