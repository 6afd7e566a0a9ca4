/*
 * Supplies the library branding from the view model's library information provider, yielding null
 * when no library information is available.
 */
package app.eltevo

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

internal class BrandingGetter(private val viewModel: ElteVoViewModel) : () -> Branding? {
    override fun invoke(): Branding? {
        return viewModel.libraryInformationProvider.getLibraryInformation()?.branding
    }
}
