/*
 * Supplies the current library's branding from the view model's library information, or null when
 * that information is unavailable.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel

class BrandingProvider(private val viewModel: CardViewModel) :
    Function0<com.selsanex.core.datamodels.Branding?> {
    override fun invoke(): com.selsanex.core.datamodels.Branding? =
        viewModel.libraryInfoSource.getLibraryInformation()?.branding
}
