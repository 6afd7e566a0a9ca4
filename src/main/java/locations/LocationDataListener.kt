/*
 * Turns a tap on a location in the permission fragment's list into navigation to that location's
 * detail screen, passing Presenter.LOCATIONS_LIST and a null third argument.
 */
package locations

import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import app.locations.ToDetailAction

class LocationDataListener(private val fragment: LocationPermissionFragment)
    : (LocationData) -> Unit {
    // Opens the tapped location through the parent fragment
    override operator fun invoke(location: LocationData) {
        // Without a parent fragment the tap does nothing.
        fragment.parentFragment?.run {
            NavigationHelper.navigate(this, ToDetailAction(location, Presenter.LOCATIONS_LIST, null))
        }
    }
}
