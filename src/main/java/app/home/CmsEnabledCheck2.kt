/*
 * Reports news as enabled only when the NEWS feature flag is on and library information exists
 * with cmsEnabled true; missing information counts as disabled.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class NewsEnabledCheck(
    private val viewModel: HomeViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.featureFlagProvider.isFeatureEnabled(LibraryFeature.NEWS) && viewModel.libraryInfoProvider.getLibraryInformation()?.cmsEnabled == true
    }
}
