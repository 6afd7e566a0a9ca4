package app.librarymessage.list

import android.os.Bundle
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment

// Refreshes the read state of the listed messages once a message was marked as read.
class MessagesReadObserver(private val fragment: LibraryMessageListFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing "isRead" key reads as false, so only an explicit true triggers a refresh.
        if (bundle.getBoolean("isRead")) {
            val readMessages = fragment.sharedPreferenceStorage.getReadMessagesData() ?: emptyList()

            fragment.readMessages = readMessages
            fragment.readFilter = true
            val messages = fragment.listViewModel.messageListLive.value ?: emptyList()

            // Resubmitting the current list recomputes the read flags and summaries.
            fragment.libraryMessageListAdapter.submitMessages(messages)
        }
    }

}
