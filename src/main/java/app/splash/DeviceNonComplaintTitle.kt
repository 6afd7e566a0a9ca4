/*
 * Supplies the localized DEVICE_NON_COMPLAINT_TITLE string, looked up from the provider on every
 * call.
 */
package app.splash

import app.localization.LocalizedStringProvider
import app.strings.DeviceStringKey

class DeviceNonComplaintTitle(
    private val stringsSource: LocalizedStringProvider,
) : () -> String {
    override fun invoke(): String = stringsSource.getString(DeviceStringKey.DEVICE_NON_COMPLAINT_TITLE.getKey())
}
