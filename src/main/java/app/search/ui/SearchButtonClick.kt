/*
 * Click handler that picks SEARCH on the sheet, and picking also dismisses the sheet.
 */
package app.search.ui

import android.view.View

class SearchButtonClick(
    private val sheet: SearchTypeSheet,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        sheet.selectSearchType(SearchType.SEARCH)
    }
}
