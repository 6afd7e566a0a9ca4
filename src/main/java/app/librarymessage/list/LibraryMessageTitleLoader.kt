/*
 * Supplies the message list title as a lambda by looking up the LIBRARY_MESSAGE_TITLE key through
 * the view model's getString.
 */
package app.librarymessage.list

import app.strings.MessageLabelKey
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

class LibraryMessageTitleLoader(private val viewModel: LibraryMessageListViewModel) : ()
-> String {

    override fun invoke(): String {
        return viewModel.getString(
            MessageLabelKey.LIBRARY_MESSAGE_TITLE.key
        )
    }
}
