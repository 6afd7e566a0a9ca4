package locations

import android.view.View
import app.ui.helpers.createAppSettingsIntent
import app.ui.helpers.isLocationEnabled

class EnableLocationClickHandler(private val fragment: LocationPermissionFragment):(View)->Unit {
    override operator fun invoke(view: View) {
        // With location services on, app settings open and the result returns through
        // enableLocationLauncher; otherwise requestLocationAccess gets both launchers.
        if (fragment.requireContext().isLocationEnabled) {
            fragment.requireActivity().createAppSettingsIntent().also(fragment.enableLocationLauncher::launch)
        } else {
            requestLocationAccess(
                fragment.requireContext(),
                fragment.requireActivity(),
                fragment.permissionLauncher,
                fragment.settingsLauncher
            )
        }
    }
}
