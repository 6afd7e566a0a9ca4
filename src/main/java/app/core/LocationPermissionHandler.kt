/*
 * Contract for requesting location permissions and a settings resolution.
 */
package app.core

import com.google.android.gms.common.api.ResolvableApiException

interface LocationPermissionHandler {
    fun requestResolution(resolvable: ResolvableApiException)
    fun requestPermissions()
}
