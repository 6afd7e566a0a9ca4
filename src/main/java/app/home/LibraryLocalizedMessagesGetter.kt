/*
 * Supplies the library's localized messages, untyped, or null without library information.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class LibraryLocalizedMessagesGetter(private val viewModel: HomeViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.libraryInfoProvider.getLibraryInformation()?.localizedMessages
}
