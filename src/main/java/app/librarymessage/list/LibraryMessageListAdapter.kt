/*
 * List adapter for library messages that registers one MessageItemDiffAdapter delegate, keyed by
 * its modelClass, and relays row clicks to MessageClickCallback. submitMessages fills in the read
 * state, relative time text and an accessibility summary on each message before handing the list
 * over.
 */
package app.librarymessage.list

import app.search.adapters.MultiTypeSearchAdapter
import app.extensions.isRead
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel
import storage.UserPreferences
import time.elapsed.RelativeTimeFormatter

class LibraryMessageListAdapter(
    private val sharedPreferenceStorage: UserPreferences,
    private val libraryMessageListViewModel: LibraryMessageListViewModel,
    callback: MessageClickCallback?
) : MultiTypeSearchAdapter(
    MessageItemDiffAdapter(libraryMessageListViewModel, MessageClickRelay(callback))
        .let { mapOf(it.modelClass to it) }
) {

    fun submitMessages(messages: List<SystemMessageData>) {
        val readMessages = sharedPreferenceStorage.getReadMessagesData() ?: emptyList()

        val items = messages.map {
            // The given message objects are changed in place; read state comes from the stored
            // read-messages data, or an empty list when none is stored.
            it.messageRead = it.isRead(readMessages)

            it.timeStampText = libraryMessageListViewModel.localizedResources.formatTimeAgo(it)
            it.contentDescription = libraryMessageListViewModel.buildMessageSummary(
                it.timeStampText ?: "",
                it.message ?: "",
                it.messageRead ?: false
            )

            return@map it
        }

        // Submitting null first keeps the new list from being diffed against the previous one,
        // whose entries may be these same mutated objects.
        submitList(null)
        submitList(items.toList())
    }

    interface MessageClickCallback {
        fun onMessageClicked(systemMessageData: SystemMessageData)
    }
}
