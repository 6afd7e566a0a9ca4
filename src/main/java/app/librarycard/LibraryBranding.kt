/*
 * Supplies the library's branding, or null when no library information is available.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class LibraryBranding(val viewModel: LibraryCardViewModel): Function0<com.selsanex.core.datamodels.Branding?> by {
    val information = viewModel.libraryInfoProvider.getLibraryInformation()
    information?.branding
}
