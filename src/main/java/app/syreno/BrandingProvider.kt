/*
 * Reads the branding from the view model's current library information, yielding null until that
 * information is loaded.
 */
package app.syreno

import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

internal class BrandingProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        val libraryInformation = viewModel.libraryInformation.value
        val branding = libraryInformation?.branding
        return branding
    }
}
