package app.strings

import java.util.Locale

/**
 * The locale that texts, numbers and dates are shown in; null when none is known.
 */
interface LocaleFormatter {
    val locale: Locale?
}
