/*
 * Reports, as a Boolean boxed in Any, whether the library has the custom location URL feature
 * enabled.
 */
package app.locations

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

class CustomLocationUrl(
    private val viewModel: LocationsViewModel,
) : () -> Any {
    override fun invoke(): Any = viewModel.featureChecker.isFeatureEnabled(LibraryFeature.CUSTOM_LOCATION_URL)
}
