package locations

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.ui.helpers.isLocationEnabled
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Asks for location permission (the answer comes back at once when it is already granted) and, while
 * device location is off, asks Play services' settings check to turn it on; its dialog's result returns
 * through settingsLauncher.
 */
fun requestLocationAccess(
    context: Context,
    activity: Activity,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    settingsLauncher: ActivityResultLauncher<IntentSenderRequest>,
) {
    permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    requestLocationSettings(context, activity, settingsLauncher)
}

/** The same for a screen whose permission launcher asks for fine location alone. */
fun requestFineLocationAccess(
    context: Context,
    activity: Activity,
    permissionLauncher: ActivityResultLauncher<String>,
    settingsLauncher: ActivityResultLauncher<IntentSenderRequest>,
) {
    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    requestLocationSettings(context, activity, settingsLauncher)
}

/** While device location is off, asks Play services' settings check to turn it on. */
private fun requestLocationSettings(context: Context, activity: Activity, settingsLauncher: ActivityResultLauncher<IntentSenderRequest>) {
    if (context.isLocationEnabled) return
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
        .build()
    LocationServices.getSettingsClient(activity).checkLocationSettings(request).addOnFailureListener { error ->
        if (error is ResolvableApiException) {
            settingsLauncher.launch(IntentSenderRequest.Builder(error.resolution).build())
        }
    }
}
