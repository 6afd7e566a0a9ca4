/*
 * A callable that returns the library's localized messages from the session manager, or null when
 * no library information is available.
 */
package app.search.filters

import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel

class LocalizedMessagesProvider(
    private val viewModel: SearchFilterViewModel
) : () -> Map<String, String>? {
    override fun invoke(): Map<String, String>? {
        return viewModel.sessionManager.getLibraryInformation()?.localizedMessages
    }
}
