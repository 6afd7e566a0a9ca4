/*
 * Starts location-related system flows through two ActivityResultLaunchers that the caller
 * supplies already registered, and results come back through those launchers' own callbacks.
 * requestResolution wraps the exception's pending resolution in an IntentSenderRequest and
 * launches it. requestPermissions asks for fine and coarse location together in a single request.
 */
package app.core

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException

internal class LocationPermissionHandlerImpl(
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
) : LocationPermissionHandler {

    override fun requestResolution(resolvable: ResolvableApiException) {
        val request = IntentSenderRequest.Builder(
            resolvable.resolution
        ).build()
        resolutionLauncher.launch(request)
    }

    override fun requestPermissions() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }
}
