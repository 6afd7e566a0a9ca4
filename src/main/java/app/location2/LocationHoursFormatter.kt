/*
 * Turns a location's opening hours into display text: single ranges become en-dash-joined strings,
 * hoursUntil and hoursAfter cut a day's ordered ranges at a given time, and getWeekHours lays out
 * seven days from the entry marked as today. All parsing and printing goes through StringUtils
 * with the constructor's locale. getWeekHours writes dates into the DisplayHours objects held by
 * locationData, then matches those dates against special hours.
 */
package app.location2

import android.util.Range
import app.localization.LocalizedStrings
import com.selsanex.core.datamodels.AvailabilityHours
import com.selsanex.core.datamodels.DisplayHours
import com.selsanex.core.datamodels.HourData
import com.selsanex.core.datamodels.LocationData
import app.util.StringUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats the opening hours of a location for display.
 */
class LocationHoursFormatter(val locationData: LocationData, val stringsDataSource: LocalizedStrings, val locale: Locale) {
    companion object {
        /**
         * Joins the raw strings unformatted, skipping nulls; both null gives an empty string.
         */
        fun formatRange(hours: AvailabilityHours): String {
            val formattedOpen = hours.openTime
            val formattedClose = hours.closeTime
            return listOf(formattedOpen, formattedClose).filterNotNull().joinToString("\u2013")
        }
    }
    /**
     * Like formatRange, but each present time goes through StringUtils.formatTime with this locale
     * first.
     */
    fun formatHours(hours: AvailabilityHours): String {
        val formattedOpen: String? = hours.openTime?.let {
            StringUtils.formatTime(it, locale)
        }
        val formattedClose: String? = hours.closeTime?.let {
            StringUtils.formatTime(it, locale)
        }
        return listOf(formattedOpen, formattedClose).filterNotNull().joinToString("\u2013")
    }

    /**
     * slice the list of hours up to closeTime
     */
    fun hoursUntil(
        closeTime: String,
        workingHours: List<HourData>
    ): ArrayList<AvailabilityHours> {
        // With ranges 09:00–12:00 and 13:00–17:00 and closeTime 15:00, the first range is kept
        // whole and the second becomes 13:00–15:00; an empty list gives an empty result.
        var lastIndex = 0
        val closeTimeDate = StringUtils.parseTime(closeTime, locale)
        val formattedWorkingHours = ArrayList<AvailabilityHours>()
        // walk the ranges until closeTime is reached
        for ((i, range) in workingHours.withIndex()) {
            lastIndex = i
            val openDate = StringUtils.parseTime(range.openTime, locale)
            val closeDate = StringUtils.parseTime(range.closeTime, locale)
            // The marker follows any whole ranges already kept, so a closeTime before the first
            // opening yields only that marker.
            if (closeTimeDate <= openDate) {
                // closeTime is before this range opens
                formattedWorkingHours.add(AvailabilityHours(null, null))
                break
            }
            // open time of the next range, if any
            val nextRange = workingHours.getOrNull(lastIndex+1)
            val nextOpenDate = StringUtils.parseTime(nextRange?.openTime, locale)

            // Besides an exact string match, closeTime must lie at least one unit past the opening
            // and no later than the closing.
            if (closeTime == range.closeTime || openDate + 1 <= closeTimeDate && closeTimeDate <= closeDate) {
                // this is the hour, use until as close time
                formattedWorkingHours.add(AvailabilityHours(range.openTime, closeTime))
                // terminate loop
                break
            }
            else if (closeDate + 1 <= closeTimeDate && closeTimeDate <= nextOpenDate) {
                // closeTime falls between this close and the next open
                formattedWorkingHours.add(AvailabilityHours(range.openTime, closeTime))
                // terminate loop
                break
            }
            else if (closeTimeDate > closeDate && lastIndex == workingHours.size-1) {
                // handle last range
                formattedWorkingHours.add(AvailabilityHours(range.openTime, closeTime))
                // terminate loop
                break
            }
            else {
                // A range wholly before closeTime is kept unchanged and the walk goes on.
                formattedWorkingHours.add(AvailabilityHours(range.openTime, range.closeTime))
            }
        }
        return formattedWorkingHours
    }

    /**
     * Returns the ranges from openTime on, the first one starting at openTime. With 09:00–12:00
     * and 13:00–17:00, openTime 10:00 gives 10:00–12:00 and 13:00–17:00, while 18:00 gives a
     * single (null, null).
     */
    fun hoursAfter(
        openTime: String,
        workingHours: List<HourData>
    ): List<AvailabilityHours> {
        var lastIndex = 0
        val openTimeDate = StringUtils.parseTime(openTime, locale)
        var formattedWorkingHours = mutableListOf<AvailabilityHours>()
        var i = -1
        var range: HourData? = workingHours.withIndex().firstOrNull {
            val (ii, rr) = it
            val openDate = StringUtils.parseTime(rr.openTime, locale)
            val closeDate = StringUtils.parseTime(rr.closeTime, locale)
            // Given openTimeDate < closeDate, this picks the first range closing after openTime,
            // even one not yet open: 12:30 picks 13:00–17:00 and yields 12:30–17:00.
            if (openTime != rr.closeTime && openTimeDate < closeDate && (openTimeDate >= openDate || openTimeDate < closeDate)) {
                i = ii
                return@firstOrNull true
            }
            else {
                return@firstOrNull false
            }
        }?.value
        // If nothing matched, i is still -1 and drop(0) below appends every range.
        lastIndex = i

        if (range != null) {
            // start with the rest of the range that openTime falls in
            formattedWorkingHours.add(AvailabilityHours(openTime, range.closeTime))
        }
        val lastCloseDate = StringUtils.parseTime(workingHours.lastOrNull()?.closeTime, locale)
        if (formattedWorkingHours.isEmpty() && openTimeDate >= lastCloseDate) {
            // termination test for after hours, return open:null,close:null
            return listOf(AvailabilityHours(null, null))
        }
        // append from the this range until the end
        for (range in workingHours.drop(lastIndex+1)) {
            formattedWorkingHours.add(AvailabilityHours(range.openTime, range.closeTime))
        }
        return formattedWorkingHours
    }

    /**
     * Returns null without display hours, and an empty list when no entry is flagged today or its
     * day name does not parse.
     */
    fun getWeekHours(): List<DisplayHours>? {
        val hours: List<DisplayHours>? = locationData.displayHours?.let { dispHours ->
            val weekHours = mutableListOf<DisplayHours>()
            val displayDay = dispHours.find { it.isToday == true}?.day
            val i = displayDay?.let { StringUtils.parseDay(it) }

            if (i != null) { // the input day is known, a number now
                val cal = Calendar.getInstance()
                // The week starts on the parsed day before DAY_OF_WEEK is set, so the seven steps
                // run from that day onward.
                cal.firstDayOfWeek = i
                cal.set(Calendar.DAY_OF_WEEK, i)
                for (j in 0.until(7)) { // step the week
                    // update a displayHour item for each day of the week
                    val currentDay = StringUtils.formatDate(cal.time, "EEEE", Locale.US)
                    val dispHour = dispHours.find { it.day.equals(currentDay) }
                    if (dispHour != null) {
                        // replace today's date with calculated dates for each day
                        dispHour.date = StringUtils.formatDate(cal.time, "EEEE, MMMM d, yyyy", locale)
                        weekHours.add(dispHour)
                    }
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            weekHours.toList()
        }

        return hours?.apply {
            forEach { hour ->
                val date_:Date? = hour.date?.let { date -> StringUtils.parseDate(date, "EEEE, MMMM d, yyyy", locale) }
                // Takes the first special-hours entry whose yyyy-MM-dd period holds this date,
                // ends inclusive; one date alone covers that day, none never matches, and an
                // unparsable display date clears the field.
                hour.specialHours = if (date_ == null) null else locationData.specialHours.find { hoursData ->
                    val startDate = hoursData.startDate?.let { StringUtils.parseDate(it, "yyyy-MM-dd", locale) }
                    val endDate = hoursData.endDate?.let { StringUtils.parseDate(it, "yyyy-MM-dd", locale) }
                    val datePeriod: Range<Date>? = when {
                        startDate != null && endDate != null -> Range(startDate, endDate)
                        startDate != null -> Range(startDate, startDate)
                        endDate != null -> Range(endDate, endDate)
                        else -> null
                    }
                    datePeriod?.contains(date_) ?: false
                }
            }
        }
    }
}
