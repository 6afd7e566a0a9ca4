package utils

import app.util.StringUtils
import com.selsanex.core.datamodels.LinkType
import com.selsanex.core.datamodels.SpecialHoursData
import java.util.Locale

/** A time of day ("17:00") in the locale's display form; null when there is none. */
fun String?.formatTime(locale: Locale): String? = this?.let { StringUtils.formatTime(it, locale) }

fun String?.hasText(): Boolean = StringUtils.hasText(this)

fun String?.isMissingText(): Boolean = !hasText()

/** A date written in the full pattern, written again in the short one; empty when there is none. */
fun String?.formatDate(fullPattern: String, shortPattern: String, locale: Locale): String =
    this?.let { date -> StringUtils.parseDate(date, fullPattern, locale)?.let { StringUtils.formatDate(it, shortPattern, locale) } ?: date }
        .orEmpty()

/** The period's dates ("yyyy-MM-dd") for display: one date, or the first and last joined by a dash. */
fun SpecialHoursData.formatDates(locale: Locale): String =
    listOfNotNull(startDate, endDate).distinct()
        .map { StringUtils.formatDate(it, "yyyy-MM-dd", "MMMM d, yyyy", locale) ?: it }
        .joinToString(" \u2013 ")

/** The link kind a contact type names (PHONE, EMAIL, MAP, WEB); null for any other. */
fun String.toLinkType(): LinkType? = LinkType.values().find { it.name.equals(this, ignoreCase = true) }
