/*
 * Returns the localized hint for naming a saved search, read through the view model's string
 * provider on each call.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import app.strings.SearchStringKey

class SavedSearchNameHintProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.stringProvider.getString(SearchStringKey.SAVED_SEARCH_NAME_HINT.key)
    }
}
