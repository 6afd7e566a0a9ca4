/*
 * Sends device locations from the fused provider to the onLocation lambda. startUpdates registers
 * one callback that is delivered on the main looper, and stopUpdates removes it. Each result batch
 * is reduced to its newest entry.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationUpdates(
    context: Context,
    onLocation: (Location?) -> Unit
) {

    private val locationClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationRequest = LocationRequest.create().apply {
        // Updates are requested every 10 s but accepted as often as every 5 s.
        interval = 10_000L
        fastestInterval = 5_000L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * The same callback instance is passed to both start and stop, which lets
     * removeLocationUpdates find the registration.
     */
    private val callback = LocationUpdateCallback(onLocation)

    /**
     * Lint is suppressed here, so the caller must hold location permission before calling.
     */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    fun stopUpdates() {
        locationClient.removeLocationUpdates(callback)
    }

    class LocationUpdateCallback(
        private val onLocation: (Location?) -> Unit
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locations = locationResult.locations
            // With three locations this reads index 2. An empty batch gives index -1, getOrNull
            // returns null, and that null is still passed on.
            val lastLocation = locations.getOrNull(locations.size - 1)
            onLocation(lastLocation)
        }
    }
}
