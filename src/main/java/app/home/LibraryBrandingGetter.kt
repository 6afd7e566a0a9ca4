/*
 * Supplies the library's branding, or null when the view model has no library information.
 */
package app.home

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class LibraryBrandingGetter(private val viewModel: HomeViewModel) : () -> Branding? {
    override fun invoke(): Branding? = viewModel.libraryInfoProvider.getLibraryInformation()?.branding
}
