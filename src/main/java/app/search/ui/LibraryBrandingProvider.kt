package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Returns null when no library information is stored or when it has no branding.
 */
class LibraryBrandingProvider(private val viewModel: SearchViewModel) : () -> LibraryBranding? {
    override fun invoke(): LibraryBranding? {
        return viewModel.preferencesStore.getLibraryInformation()?.branding
    }
}
