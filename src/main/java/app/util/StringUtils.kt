package app.util

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Text checks, joins, initials, date and time formats and string-key prefixes the screens and
 * bindings share.
 */
object StringUtils {

    /** Hides the soft keyboard from the fragment's window, if it shows. */
    @JvmStatic
    fun hideKeyboard(fragment: androidx.fragment.app.Fragment) {
        val view = fragment.activity?.currentFocus ?: return
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }


    /** Times of day as the library's opening hours give them, such as "09:00". */
    private const val TIME_FORMAT = "HH:mm"

    /** The format a time of day is shown in, such as "9:00 AM" in the US. */
    private const val DISPLAY_TIME_FORMAT = "h:mm a"

    /** Dates as the server gives them, such as "2024-05-01". */
    private const val DATE_FORMAT = "yyyy-MM-dd"

    /** The format a date is shown in, such as "May 1, 2024". */
    private const val DISPLAY_DATE_FORMAT = "MMM d, yyyy"

    /** Whether the text holds something other than whitespace. */
    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrBlank(text: String?): Boolean = text.isNullOrBlank()

    /** A null text shows as empty. */
    @JvmStatic
    fun toDisplayString(text: String?): String = text.orEmpty()

    /**
     * The parts that have text, joined with ", " the way the screens read them out, for
     * example ["Central", null, "2 km"] gives "Central, 2 km".
     */
    @JvmStatic
    fun join(parts: List<String?>): String = parts.filter { hasText(it) }.joinToString(", ")

    /**
     * The upper-case first letters of the first and last words of a name ("Ada King Lovelace"
     * gives "AL"); one word gives one letter, no name gives "".
     */
    @JvmStatic
    @JvmOverloads
    fun getInitials(name: String?, locale: Locale = Locale.getDefault()): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        if (words.isEmpty()) return ""
        val letters = if (words.size == 1) listOf(words.first()) else listOf(words.first(), words.last())
        return letters.joinToString("") { it.substring(0, 1).uppercase(locale) }
    }

    /** The date formatted with the pattern in the locale. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String, locale: Locale): String =
        SimpleDateFormat(pattern, locale).format(date)

    /** A server date ("yyyy-MM-dd", optionally followed by a time) shown as "MMM d, yyyy"; text that is no date stays as it is. */
    @JvmStatic
    fun formatDate(date: String, locale: Locale): String =
        formatDate(date.take(DATE_FORMAT.length), DATE_FORMAT, DISPLAY_DATE_FORMAT, locale) ?: date

    /** The date text re-read from one pattern into another; null when it doesn't match. */
    @JvmStatic
    fun formatDate(date: String, originalFormat: String, newFormat: String, locale: Locale): String? =
        parseDate(date, originalFormat, locale)?.let { formatDate(it, newFormat, locale) }

    /** The date the text gives in the pattern, or null when it doesn't match. */
    @JvmStatic
    fun parseDate(date: String, pattern: String, locale: Locale): Date? = try {
        SimpleDateFormat(pattern, locale).apply { isLenient = false }.parse(date)
    } catch (e: ParseException) {
        null
    }

    /** A time of day ("17:00") in the locale's display form ("5:00 PM"); null when it is no time. */
    @JvmStatic
    fun formatTime(time: String, locale: Locale): String? =
        parseDate(time, TIME_FORMAT, locale)?.let { formatDate(it, DISPLAY_TIME_FORMAT, locale) }

    /**
     * A time of day ("17:00") as milliseconds from midnight, so times compare in order; a
     * missing or unreadable time gives -1.
     */
    @JvmStatic
    fun parseTime(time: String?, locale: Locale): Long {
        val parts = time?.trim()?.split(":") ?: return -1
        val hours = parts.getOrNull(0)?.toIntOrNull() ?: return -1
        val minutes = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return (hours * 60L + minutes) * 60_000L
    }

    /** The Calendar day (Calendar.SUNDAY..SATURDAY) an English day name stands for; null for any other text. */
    @JvmStatic
    fun parseDay(day: String): Int? = when (day.trim().lowercase(Locale.ROOT)) {
        "sunday" -> Calendar.SUNDAY
        "monday" -> Calendar.MONDAY
        "tuesday" -> Calendar.TUESDAY
        "wednesday" -> Calendar.WEDNESDAY
        "thursday" -> Calendar.THURSDAY
        "friday" -> Calendar.FRIDAY
        "saturday" -> Calendar.SATURDAY
        else -> null
    }

    @JvmStatic
    fun compare(first: String, second: String): Int = first.compareTo(second)

    /** false sorts before true. */
    @JvmStatic
    fun compareBooleans(first: Boolean, second: Boolean): Int = first.compareTo(second)

    /** The key with its prefix in front ("FORMAT." and "BOOK" give "FORMAT.BOOK"). */
    @JvmStatic
    fun withPrefix(key: String, prefix: String): String = prefix + key

    /** A key in the in-app strings' camel case: the prefix, then the value with a capital ("AVAILABLE" stays). */
    @JvmStatic
    fun withFirebasePrefix(value: String, prefix: String): String =
        prefix + value.replaceFirstChar { it.titlecase(Locale.ROOT) }

    /** A full-screen dialog page: its window fills the screen; called as its view is made. */
    @JvmStatic
    fun setUpFragment(fragment: androidx.fragment.app.DialogFragment) {
        fragment.dialog?.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Opens a bottom sheet fully expanded, with no half-open step; called as its view is made. */
    @JvmStatic
    fun setUpBottomSheet(sheet: BottomSheetDialogFragment) {
        (sheet.dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
