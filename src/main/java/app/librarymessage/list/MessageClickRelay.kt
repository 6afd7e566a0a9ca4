/*
 * Adapts MessageClickCallback to ClickCallback; with a null callback, every click does nothing.
 */
package app.librarymessage.list

import app.ui.recycler.ClickCallback
import com.selsanex.core.datamodels.SystemMessageData

class MessageClickRelay(private val callback: LibraryMessageListAdapter.MessageClickCallback?) :
    ClickCallback<SystemMessageData> {
    override fun onClick(model: SystemMessageData) {
        callback?.onMessageClicked(model)
    }
}
