/*
 * Click handler that asks the search fragment to page the results forward. It ignores the clicked
 * view.
 */
package app.search.ui

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ForwardClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.handlePaginationAction(PaginationAction.FORWARD)
    }
}
