/*
 * Click handler that closes its search-type sheet by dismissing it.
 */
package app.search.ui

import android.view.View

class CloseButtonClick(
    private val sheet: SearchTypeSheet,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        sheet.dismiss()
    }
}
