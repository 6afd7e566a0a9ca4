/*
 * Click handler that ignores the clicked view and tells the search fragment to move pagination
 * back to the first page.
 */
package app.search.ui

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ResetToFirstPage(
    private val fragment: SearchFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.handlePaginationAction(
            PaginationAction.FIRST_PAGE,
        )
    }
}
