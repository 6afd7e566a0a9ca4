/*
 * Supplies the library's branding from stored library information, or null when the information or
 * its branding is missing.
 */
package app.search.ui

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class LibraryBrandingProvider(private val viewModel: SearchViewModel) : () -> Branding? {
    override fun invoke(): Branding? {
        return viewModel.preferencesStore.getLibraryInformation()?.branding
    }
}
