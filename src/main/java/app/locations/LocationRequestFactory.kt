/*
 * Creates a LocationUpdates bound to the model's context, sending each received fix to a new
 * LocationUpdateHandler for that model.
 */
package app.locations

import app.core.LocationUpdates
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

class LocationRequestFactory(
    private val viewModel: LocationsViewModel,
) : () -> LocationUpdates {
    override fun invoke(): LocationUpdates = LocationUpdates(
        context = viewModel.context,
        onLocation = LocationUpdateHandler(viewModel),
    )
}
