package locations

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.helpers.hasLocationAccess
import app.ui.helpers.hasLocationPermission

/**
 * Back from the app's settings page, or a pull on the distance list: the permission and device location
 * are read again; a pull also fetches the branches again.
 */
class LocationRequestCallback(private val fragment: LocationPermissionFragment) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        val context = fragment.requireContext()
        fragment.viewModel.permissionGranted.value = context.hasLocationPermission
        fragment.viewModel.locationEnabled.value = context.hasLocationAccess()
    }

    override fun onRefresh() {
        onActivityResult(ActivityResult(0, null))
        fragment.viewModel.refresh()
    }
}
