/*
 * Click handler that asks the search fragment to page the results backward. It ignores the clicked
 * view.
 */
package app.search.ui

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class BackClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.handlePaginationAction(PaginationAction.BACK)
    }
}
