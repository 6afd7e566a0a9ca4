/*
 * Supplies the saved-search success message, looked up by string key through the view model's
 * string provider on every call.
 */
package app.search.ui

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SavedSearchMessageProvider(
    private val viewModel: SearchViewModel,
) : () -> String {
    override fun invoke(): String = viewModel.stringProvider.getString(SearchStringKey.SAVED_SEARCH_SUCCESSFUL.key)
}
