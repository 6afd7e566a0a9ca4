package app.search.filters

import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel

class LocalizedMessagesProvider(
    private val viewModel: SearchFilterViewModel
) : () -> Any? {
    /**
     * Returns null when the session holds no library information.
     */
    override fun invoke(): Any? {
        return viewModel.sessionManager.libraryInformation?.localizedMessages
    }
}
