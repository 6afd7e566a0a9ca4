/*
 * On each call, returns the library information's localized messages, or null when no library
 * information is available.
 */
package app.elrifen

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel

internal class LocalizedMessagesProvider(
    val viewModel: ElriFenViewModel
) : () -> Any? {
    override fun invoke(): Any? =
        viewModel.authRepository.getLibraryInformation()?.localizedMessages
}
