/*
 * Click handler that switches the sheet to the events search type.
 */
package app.search.ui

import android.view.View

class EventsButtonClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.selectSearchType(SearchType.EVENTS)
    }
}
