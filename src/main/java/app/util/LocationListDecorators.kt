package app.util

import android.location.Location
import app.barcode.NavigationHelper
import app.localization.LocalizedStrings
import app.strings.BranchStatusLabel
import app.strings.FilterKey
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.LocationData
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Countries whose people measure road distances in miles. */
private val MILE_COUNTRIES = setOf("US", "GB", "LR", "MM")

private const val METRES_PER_MILE = 1609.344

/** Marks the branches whose id is among the preferred ids, with the "Preferred" text. */
fun List<LocationData>.applyPreferredLocations(preferredIds: List<String>, strings: LocalizedStrings) {
    forEach { location ->
        location.isPreferred = location.id != null && location.id in preferredIds
        location.preferenceDisplayText = if (location.isPreferred == true) strings.getString(FilterKey.PREFERRED.key) else null
    }
}

/**
 * Sets each branch's status for now from today's opening ranges: open until the range's close,
 * closed until the next opening today, or closed for the rest of the day. Times are written for
 * the locale.
 */
fun List<LocationData>.applyLocale(locale: Locale, strings: LocalizedStrings, now: Calendar = Calendar.getInstance()) {
    val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    forEach { location ->
        val today = location.displayHours?.firstOrNull { it.isToday == true }
        location.latestAvailabilityStatus = today?.let {
            val ranges = it.hours.orEmpty().mapNotNull { hour ->
                val open = minuteOfDay(hour.openTime)
                val close = minuteOfDay(hour.closeTime)
                if (open != null && close != null) Triple(open, close, hour) else null
            }.sortedBy { range -> range.first }
            val current = ranges.firstOrNull { (open, close) -> minute in open until close }
            val next = ranges.firstOrNull { (open) -> open > minute }
            when {
                current != null -> Pair(BranchStatus.OPEN, formatTime(current.third.closeTime, locale))
                next != null -> Pair(BranchStatus.CLOSED, formatTime(next.third.openTime, locale))
                else -> Pair(BranchStatus.CLOSED, null)
            }
        }
    }
}

/** Sets each branch's distance from the user, in miles or kilometres by the locale's country. */
fun List<LocationData>.applyDistance(userLocation: Location, locale: Locale, strings: LocalizedStrings) {
    val miles = locale.country.uppercase(Locale.ROOT) in MILE_COUNTRIES
    val number = NumberFormat.getNumberInstance(locale).apply { maximumFractionDigits = 1; minimumFractionDigits = 1 }
    forEach { location ->
        val metres = location.distanceFrom(userLocation)
        if (metres == null) {
            location.distanceDisplayText = null
            location.distanceAccessibilityLabel = null
        } else {
            val distance = mapOf("distance" to number.format(if (miles) metres / METRES_PER_MILE else metres / 1000.0))
            location.distanceDisplayText = NavigationHelper.formatString(strings,
                (if (miles) BranchStatusLabel.DISTANCE_MILES else BranchStatusLabel.DISTANCE_KILOMETERS).key, distance)
            location.distanceAccessibilityLabel = NavigationHelper.formatString(strings,
                (if (miles) BranchStatusLabel.DISTANCE_MILES_ACCESSIBILITY_LABEL else BranchStatusLabel.DISTANCE_KILOMETERS_ACCESSIBILITY_LABEL).key, distance)
        }
    }
}

/** Applies the distances, then orders the list in place, nearest first; branches without a position last. */
fun List<LocationData>.sortByDistance(userLocation: Location, locale: Locale, strings: LocalizedStrings) {
    applyDistance(userLocation, locale, strings)
    (this as MutableList<LocationData>).sortBy { it.distanceFrom(userLocation) ?: Double.MAX_VALUE }
}

private fun LocationData.distanceFrom(userLocation: Location): Double? {
    val point = mapLocation?.centrePoint ?: return null
    val lat = point.lat ?: return null
    val lng = point.lng ?: return null
    val result = FloatArray(1)
    Location.distanceBetween(userLocation.latitude, userLocation.longitude, lat, lng, result)
    return result[0].toDouble()
}

private fun minuteOfDay(time: String?): Int? =
    time?.split(":")?.takeIf { it.size >= 2 }?.let { (h, m) -> h.trim().toIntOrNull()?.times(60)?.plus(m.trim().take(2).toIntOrNull() ?: return null) }

private fun formatTime(time: String?, locale: Locale): String? = time?.let {
    runCatching { DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(SimpleDateFormat("HH:mm", Locale.ROOT).parse(it)!!) }.getOrNull()
}
