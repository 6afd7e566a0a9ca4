package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class LibraryBrandingGetter(private val viewModel: HomeViewModel) : () -> String? {
    /**
     * This is null when library information is absent or has no branding.
     */
    override fun invoke(): String? = viewModel.libraryInfoProvider.getLibraryInformation()?.branding
}
