package app.filters

import android.view.View

/**
 * Reports the captured item. Does nothing when the holder has no callback.
 */
class CheckBoxFilterClickListener(private val item: CheckBoxFilter, private val holder: CheckBoxFilterViewHolder) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Notify the callback that the item was clicked
        holder.clickCallback?.onClick(item)
    }

}
