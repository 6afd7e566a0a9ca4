/*
 * Builds an AnalyticsOrganization on each call, with the library's domain as subdomain, or an
 * empty string when no library information exists.
 */
package app.analytics

import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.ui.fragments.shared.SharedViewModel

class AnalyticsOrganizationProvider(
    private val sharedViewModel: SharedViewModel
) : () -> Any {
    override fun invoke(): Any = AnalyticsOrganization(
        subdomain = sharedViewModel.libraryInfoProvider.getLibraryInformation()?.domain ?: ""
    )
}
