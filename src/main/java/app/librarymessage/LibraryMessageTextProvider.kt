/*
 * Returns the current system message's text from the view model, or an empty string when the
 * message or its text is null.
 */
package app.librarymessage

import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel

internal class LibraryMessageTextProvider(
    val viewModel: LibraryMessageDetailViewModel
) : () -> String {
    override fun invoke(): String {
        val message = viewModel.systemMessage.value?.message
        val result = message
        return result ?: ""
    }
}
