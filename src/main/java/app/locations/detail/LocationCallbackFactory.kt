package app.locations.detail

import app.core.LocationUpdates
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel

/**
 *  Creates the location updates helper for the view model
 */
class LocationCallbackFactory(private val model: LocationDetailViewModel) : () -> LocationUpdates {

    /**
     * Each call builds a new LocationUpdates with its own callback.
     */
    override fun invoke(): LocationUpdates = LocationUpdates(model.context, LocationCallback(model))
}
