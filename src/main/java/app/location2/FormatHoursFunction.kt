/*
 * Exposes the formatter's formatHours as a plain function from AvailabilityHours to its display
 * string.
 */
package app.location2

import com.selsanex.core.datamodels.AvailabilityHours

class FormatHoursFunction(val formatter: LocationHoursFormatter): (AvailabilityHours) -> String {
    override fun invoke(hours: AvailabilityHours): String {
        return formatter.formatHours(hours)
    }
}
