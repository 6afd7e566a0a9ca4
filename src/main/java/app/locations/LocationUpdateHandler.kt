/*
 * Handles a location fix: a non-null fix stops further updates, then the current location list is
 * re-sorted by distance and republished.
 */
package app.locations

import android.location.Location
import app.core.LocationUpdates
import app.util.sortByDistance
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

class LocationUpdateHandler(
    private val viewModel: LocationsViewModel,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        location?.let {
            viewModel.locationUpdates.value.stopUpdates()
            viewModel.locationList.apply {
                val oldLocations = value
                // Sorts the current list in place, then republishes it
                if (oldLocations != null) oldLocations.sortByDistance(location, viewModel.getLocale(), viewModel)
                value = oldLocations
            }
        }
        // Also runs for a null fix, so the stored user location becomes null.
        viewModel.userLocation.value = location
    }
}
