package app.librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class LibraryBranding(val viewModel: LibraryCardViewModel): Function0<Any> by {
    val information = viewModel.libraryInfoProvider.current()
    /**
     * Yields null when no current library information exists, so callers must handle null.
     */
    information?.branding
}
