package app.localization

import app.strings.LocaleFormatter
import java.text.NumberFormat
import java.util.Locale

/**
 * The integer with the grouping of the app's locale, or the device's when none is set: 1234567
 * gives "1,234,567" in en-US.
 */
internal fun formatInteger(value: Int, localeFormatter: LocaleFormatter): String =
    NumberFormat.getIntegerInstance(localeFormatter.locale ?: Locale.getDefault()).format(value)
