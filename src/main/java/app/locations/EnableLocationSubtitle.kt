/*
 * Looks up the localized enable-location subtitle through the locations model's str lookup, using
 * the label's key.
 */
package app.locations

import app.strings.BranchStatusLabel
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

class EnableLocationSubtitle(
    private val viewModel: LocationsViewModel,
) : () -> Any {
    override fun invoke(): Any = viewModel.str(BranchStatusLabel.ENABLE_LOCATION_SUBTITLE.key)
}
