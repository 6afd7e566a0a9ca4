package app.filters

import android.view.View

/**
 * Click action for a filter link row: hands the item bound at that time to the holder's callback.
 */
class FilterLinkClickListener(
    val item: FilterLinkItem,
    val holder: FilterLinkHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.clickCallback?.onClick(item)
    }
}
