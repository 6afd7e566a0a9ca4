/*
 * Handles a location fix: stops further updates, passes the current location through
 * sortByDistance against the fix, and publishes the fix, even null, to userLocationData.
 */
package app.locations.detail

import android.location.Location
import app.core.LocationUpdates
import app.util.sortByDistance
import com.selsanex.core.datamodels.LocationData
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel
import java.util.Locale

class LocationCallback(private val model: LocationDetailViewModel) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        location?.let {
            (model.lazyRefreshSupport.value as LocationUpdates).stopUpdates()
            model.currentLocation?.let { currentLocation ->
                val list: List<LocationData> =
                    listOf(
                        currentLocation
                    )
                // Falls back to the device default locale when the model has none.
                list.sortByDistance(it, model.locale ?: Locale.getDefault(), model)
            }
        }
        model.userLocationData.value = location
    }
}
