/*
 * Does the same navigation as LocationDataListener but holds a LocationsListFragment, which passes
 * it to its LocationsAdapter as the click handler.
 */
package locations

import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.LocationData
import com.selsanex.helpers.Presenter
import app.locations.ToDetailAction

// Opens the tapped location through the parent fragment
class LocationDataNavigator(private val locationsFragment: LocationsListFragment) : (LocationData) -> Unit {
    override operator fun invoke(location: LocationData) {
        // With a null parent the tap is a no-op.
        locationsFragment.parentFragment?.run {
            NavigationHelper.navigate(this, ToDetailAction(location, Presenter.LOCATIONS_LIST, null))
        }
    }
}
