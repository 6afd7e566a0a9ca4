/*
 * Click listener that, on any click, asks the saved-search fragment's view model to paginate with
 * the BACK action.
 */
package savedsearch.ui

import android.view.View
import app.search.ui.PaginationAction
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment

class BackClickHandler(private val fragment: SavedSearchFragment) :
    (View) -> Unit {
    override fun invoke(currentView: View) {
        fragment.viewModel.paginate(
            PaginationAction.BACK,
        )
    }
}
