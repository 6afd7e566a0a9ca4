/*
 * Click handler that sets the view model's search input state to SearchEvent.Input(true). It
 * ignores the clicked view.
 */
package app.search.ui

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ShowProgressClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            searchViewModel.searchInputState.value = SearchEvent.Input(true)
        }
    }
}
