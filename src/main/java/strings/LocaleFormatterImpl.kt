package strings

import app.strings.LocaleFormatter
import java.util.Locale

/**
 * Shows texts, numbers and dates in the device's locale.
 */
class LocaleFormatterImpl : LocaleFormatter {
    override val locale: Locale?
        get() = Locale.getDefault()
}
