package app.filters.ui

import android.view.View

/** The chip's remove button: hands the chip to its holder's callback. */
class RemoveClickAction(
    val item: ImageActionHandler,
    val holder: FilterCapsuleViewHolder
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.clickCallback?.onClick(item)
    }
}
