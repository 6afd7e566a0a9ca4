package app.extensions

import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData

/**
 * A message counts as read when the stored read list holds its id with a read time no earlier
 * than the message's last update; a message updated after it was read is unread again.
 */
fun SystemMessageData.isRead(readMessages: List<ReadMessageData>?): Boolean {
    val read = readMessages?.firstOrNull { it.id == id } ?: return false
    return updatedDateTime == null || !read.readTimeStamp.before(updatedDateTime)
}
