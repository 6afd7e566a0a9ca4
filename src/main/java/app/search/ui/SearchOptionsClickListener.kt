package app.search.ui

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * Each click shows a new, untagged SearchTypeSheet in the search screen's own fragment manager,
 * whose view model the sheet shares.
 */
class SearchOptionsClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        SearchTypeSheet().show(fragment.childFragmentManager, null)
    }
}
