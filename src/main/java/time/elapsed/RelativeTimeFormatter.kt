package time.elapsed

import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.strings.MessageLabelKey
import com.selsanex.core.datamodels.SystemMessageData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Helper class to format elapsed time since a given [SystemMessageData] and now.
 *
 * Formatted dates will appear in [locale].
 *
 * @param stringsDataSource Access to localized strings.
 * @param locale Locale for Date formatting.
 */
class RelativeTimeFormatter(
    stringsDataSource: LocalizedStrings,
    locale: Locale
) {
    /**
     * Used only as the fallback text, when the update is more than seven days old or lies in the
     * future.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", locale)
    val pluralFormatter = stringsDataSource

    /**
     * Formats the [data] that shows how much time has elapsed since [data.updatedDateTime] and now.
     *
     * @param data Data containing information relevant to this formatter.
     *
     * @return The relative time difference in human-readable language, the formatted date
     * if there are no units of time that represent the timestamp, or null if the data has no
     * update time.
     */
    fun formatTimeAgo(data: SystemMessageData): String? {
        // Read once. A null updatedDateTime skips everything below and the method returns null.
        val now = Date()
        return data.updatedDateTime?.let { date ->
            val diff = now.time - date.time
            // A negative difference means the timestamp is in the future. It maps to no unit, so
            // the formatted date is shown instead.
            diff.takeUnless { difference ->
                difference < 0
            }?.let {
                // The conversions truncate, and the checks run from the smallest unit up, so the
                // first match wins. For example, 90 minutes gives minutes = 90 and hours = 1, so
                // the result is Hours(1). 25 hours gives days = 1, so the result is Days(1). Eight
                // days gives null, so the date is shown.
                TimeUnit.MILLISECONDS.run {
                    val days = toDays(diff)
                    val hours = toHours(diff)
                    val minutes = toMinutes(diff)
                    when {
                        minutes < 1 -> ElapsedTime.JustNow
                        // Narrowing to Int cannot overflow in these branches, because each value
                        // is bounded: minutes < 60, hours < 24, days <= 7.
                        hours < 1 -> ElapsedTime.Minutes(minutes.toInt())
                        days < 1 -> ElapsedTime.Hours(hours.toInt())
                        days <= 7 -> ElapsedTime.Days(days.toInt())
                        else -> null
                    }
                }
            }?.let { updated ->
                with(pluralFormatter) {
                    // This when is exhaustive over the sealed class, so any new ElapsedTime
                    // subtype must be handled here.
                    when (updated) {
                        is ElapsedTime.Days -> getQuantityString(
                            hashMapOf(
                                PluralCountCategory.ONE to MessageLabelKey.DAYS_ONE.key,
                                PluralCountCategory.OTHER to MessageLabelKey.DAYS_MANY.key
                            ),
                            updated.days,
                        )
                        is ElapsedTime.Hours -> getQuantityString(
                            hashMapOf(
                                PluralCountCategory.ONE to MessageLabelKey.HOURS_ONE.key,
                                PluralCountCategory.OTHER to MessageLabelKey.HOURS_MANY.key
                            ),
                            updated.hours,
                        )
                        is ElapsedTime.Minutes -> getQuantityString(
                            hashMapOf(
                                PluralCountCategory.ONE to MessageLabelKey.MINUTE_ONE.key,
                                PluralCountCategory.OTHER to MessageLabelKey.MINUTE_MANY.key
                            ),
                            updated.minutes,
                        )
                        is ElapsedTime.JustNow -> getString(
                            MessageLabelKey.JUST_NOW.key
                        )
                    }
                }
            } ?: dateFormat.format(date)
        }
    }
}
