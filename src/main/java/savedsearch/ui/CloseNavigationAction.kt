/*
 * Returns the localized close-navigation text from the view model each time it is invoked.
 */
package savedsearch.ui

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

class CloseNavigationAction(private val viewModel: SavedSearchViewModel) :
    () -> String {
    override fun invoke(): String {
        return viewModel.getString(CommonStringKey.NAVIGATE_CLOSE.key)
    }

}
