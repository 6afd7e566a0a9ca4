/*
 * Supplies the branding from the locations model's library information, or null when that
 * information is absent.
 */
package app.locations

import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

class BrandingProvider(
    private val viewModel: LocationsViewModel,
) : () -> Any? {
    override fun invoke(): Any? = viewModel.dataSource.getLibraryInformation()?.branding
}
