/*
 * Supplies the accessibility label of the search clear button, looked up through the view model's
 * strings on every call.
 */
package app.search.ui

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class ClearButtonLabelLambda(private val viewModel: SearchViewModel) : () -> String{
    override fun invoke(): String {
        return viewModel.getString(SearchStringKey.SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL.key)
    }
}
