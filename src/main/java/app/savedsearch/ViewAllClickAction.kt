/*
 * A click function that passes its captured Header to the holder's optional click handler and
 * ignores which view was clicked.
 */
package app.savedsearch

import android.view.View
import app.savedsearch.SavedSearchesAdapter.Item.Header

class ViewAllClickAction(private val item: Header, private val holder: HeaderViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.clickHandler?.onClick(item)
    }
}
