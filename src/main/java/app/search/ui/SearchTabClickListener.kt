/*
 * Tab click handler that switches the sheet to the plain search type.
 */
package app.search.ui

import android.view.View

class SearchTabClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.selectSearchType(SearchType.SEARCH)
    }
}
