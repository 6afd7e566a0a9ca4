/*
 * Formats an HourData as text by wrapping its open and close times in AvailabilityHours for the
 * formatter's formatHours.
 */
package app.location2

import com.selsanex.core.datamodels.AvailabilityHours
import com.selsanex.core.datamodels.HourData

class FormatHourDataFunction(val formatter: LocationHoursFormatter): (HourData) -> String {
    override fun invoke(data: HourData): String {
        val hr = AvailabilityHours(data.openTime, data.closeTime)
        return formatter.formatHours(hr)
    }
}
