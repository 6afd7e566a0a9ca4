/*
 * Passes a tap on a section header to the holder's callback, if one is set.
 */
package app.filters

import android.view.View

class ExpandableSectionHeaderClickListener(
    private val holder: ExpandableSectionHeaderViewHolder,
    private val item: ExpandableSectionHeader
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.clickCallback?.onClick(item)
    }
}
