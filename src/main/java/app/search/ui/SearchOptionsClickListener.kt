package app.search.ui

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * Each click shows a new, untagged SearchTypeSheet in the parent fragment manager.
 */
class SearchOptionsClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        SearchTypeSheet().show(fragment.parentFragmentManager, null)
    }
}
