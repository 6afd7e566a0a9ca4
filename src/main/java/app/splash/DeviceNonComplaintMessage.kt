/*
 * Supplies the localized DEVICE_NON_COMPLAINT_MESSAGE text as a no-argument function, formatting
 * it through NavigationHelper.
 */
package app.splash

import app.localization.LocalizedStringProvider
import app.barcode.NavigationHelper
import app.strings.DeviceStringKey

class DeviceNonComplaintMessage(
    private val stringsSource: LocalizedStringProvider,
) : () -> String {
    override fun invoke(): String {
        val messageKey = DeviceStringKey.DEVICE_NON_COMPLAINT_MESSAGE.getKey()
        return NavigationHelper.formatString(stringsSource,
            messageKey,
            hashMapOf("nonBreakingSpace" to " \u00A0 "),
        )
    }
}
