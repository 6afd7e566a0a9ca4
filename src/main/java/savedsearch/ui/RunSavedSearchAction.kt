/*
 * Nullable text supplier that looks up the RUN_SAVED_SEARCH string through the view model's
 * getString using its key.
 */
package savedsearch.ui

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class RunSavedSearchAction(val viewModel: SavedSearchViewModel) : () -> String? {
    override fun invoke(): String? {
        return viewModel.getString(SearchStringKey.RUN_SAVED_SEARCH.key)
    }
}
