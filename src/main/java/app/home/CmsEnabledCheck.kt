/*
 * Returns true only when the online-resources feature flag is on and the library information
 * reports CMS enabled; missing library information counts as false.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class CmsEnabledCheck(private val viewModel: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        val isOnlineResourcesEnabled =
            viewModel.featureFlagProvider.isFeatureEnabled(LibraryFeature.ONLINE_RESOURCES)
        return isOnlineResourcesEnabled && viewModel.libraryInfoProvider.getLibraryInformation()?.cmsEnabled == true
    }
}
