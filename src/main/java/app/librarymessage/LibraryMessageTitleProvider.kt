/*
 * Formats the current system message as a relative time-ago title through the view model's
 * formatter, returning an empty string without calling the formatter when no message is loaded.
 */
package app.librarymessage

import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel
import time.elapsed.RelativeTimeFormatter

internal class LibraryMessageTitleProvider(
    val viewModel: LibraryMessageDetailViewModel
) : () -> String {
    override fun invoke(): String {
        val systemMessageData = viewModel.systemMessage.value
        val result = systemMessageData?.let {
            viewModel.relativeTimeFormatter.formatTimeAgo(systemMessageData)
        }
        return result ?: ""
    }
}
