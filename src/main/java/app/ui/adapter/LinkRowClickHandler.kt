/*
 * Click action that passes its feedback item to the holder's listener, when one is set.
 */
package app.ui.adapter

import android.view.View
import app.feedback2.FeedbackListItem

class LinkRowClickHandler(
    val item: FeedbackListItem,
    val holder: LinkRowHolder
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        holder.listener?.onClick(item)
    }

}
