/*
 * Supplies the common view-all label, looked up by key from the view model on each call.
 */
package app.search.ui

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class ViewAllResultsProvider(
    private val viewModel: SearchViewModel,
) : () -> String {
    override fun invoke(): String = viewModel.getString(CommonStringKey.VIEW_ALL.key)
}
