/*
 * Row click handler that passes its message to the holder's click callback, if there is one.
 */
package app.librarymessage.list

import android.view.View
import com.selsanex.core.datamodels.SystemMessageData

class MessageItemClickListener(
    val message: SystemMessageData,
    val holder: MessageViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        holder.clickListener?.onClick(message)
    }
}
