/*
 * Returns the localized remove-saved-search success message from the view model's string provider,
 * read afresh on each call.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import app.strings.SearchStringKey

class RemoveSavedSearchSuccessProvider(private val viewModel: SearchViewModel) : () -> String {
    override operator fun invoke(): String {
        return viewModel.stringProvider.getString(SearchStringKey.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key)
    }
}
