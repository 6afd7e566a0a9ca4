/*
 * Returns the localized save-this-search label from the view model's string provider, read afresh
 * on each call.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import app.strings.SearchStringKey

class SaveSearchLabelProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.stringProvider.getString(SearchStringKey.SAVE_THIS_SEARCH.key)
    }
}
