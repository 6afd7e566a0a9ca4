package extensions

import com.selsanex.core.datamodels.SpecialHoursData
import utils.formatTime
import java.util.Locale

/** The special period's opening and closing times for display ("9:00 AM – 1:00 PM"); null without times. */
fun SpecialHoursData.formatSpecialHours(locale: Locale): String? =
    listOfNotNull(openTime.formatTime(locale), closeTime.formatTime(locale))
        .takeIf { it.isNotEmpty() }?.joinToString(" \u2013 ")

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** Joins the parts that have text with ", ", the form a screen reader reads as one label. */
fun joinNonEmpty(parts: List<String?>): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(", ")

/** Each word with its first letter in upper case, the rest in lower case. */
fun String.toTitleCase(locale: Locale): String =
    lowercase(locale).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(locale) } }
