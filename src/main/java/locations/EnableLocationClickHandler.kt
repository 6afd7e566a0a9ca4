package locations

import android.view.View
import com.google.android.play.core.appupdate.d_2
import helpers.createAppSettingsIntent
import helpers.isLocationEnabled

class EnableLocationClickHandler(private val fragment: LocationPermissionFragment):(View)->Unit {
    override operator fun invoke(view: View) {
        // With location services on, app settings open and the result returns through
        // enableLocationLauncher; otherwise d_2.o gets both launchers.
        if (isLocationEnabled(fragment.requireContext())) {
            createAppSettingsIntent(fragment.requireActivity()).also(fragment.enableLocationLauncher::launch)
        } else {
            d_2.o(
                fragment.requireContext(),
                fragment.requireActivity(),
                fragment.permissionLauncher,
                fragment.settingsLauncher
            )
        }
    }
}
