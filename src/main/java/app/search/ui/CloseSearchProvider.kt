/*
 * Supplies the close-navigation label, read through the view model's string provider instead of
 * its own getString.
 */
package app.search.ui

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class CloseSearchProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.stringProvider.getString(CommonStringKey.NAVIGATE_CLOSE.key)
    }
}
