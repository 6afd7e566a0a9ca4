/*
 * Checks formatTimeAgo against a fake LocalizedStrings that returns keys instead of text, so the
 * expected values are message keys, with plurals suffixed by ":count". Each message is dated
 * relative to the real clock, and ago turns a number of minutes into that offset.
 */
package time.elapsed

import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import app.strings.MessageLabelKey
import com.selsanex.core.datamodels.SystemMessageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date
import java.util.Locale

/** The "time ago" of a library message: the smallest fitting unit, else the date. */
class RelativeTimeFormatterTest {

    /** Answers each key with the key itself; plurals with the category's key and the count. */
    private val strings = object : LocalizedStrings {
        override fun getAppName() = ""
        override fun getString(key: String) = key
        // Only ONE and OTHER are ever chosen: a quantity of 1 gives the ONE entry, e.g. "<one
        // key>:1", and every other count gives OTHER; a missing entry prints "null".
        override fun getQuantityString(stringTable: HashMap<PluralCountCategory, String>, quantity: Int) =
            "${stringTable[if (quantity == 1) PluralCountCategory.ONE else PluralCountCategory.OTHER]}:$quantity"
        override fun getStringOrDefault(key: String, fallbackValue: String) = key
        override fun getSettingString(key: String) = key
        override fun getLoadingAccessibilityLabel() = ""
        override fun getLibraryFullName() = ""
        override fun getPluralFloatString(stringTable: HashMap<PluralFloatCategory, String>, quantity: Float) = ""
    }

    private val formatter = RelativeTimeFormatter(strings, Locale.US)

    private fun ago(minutes: Long) =
        formatter.formatTimeAgo(SystemMessageData("1", "m", Date(System.currentTimeMillis() - minutes * 60_000)))

    @Test
    fun picksTheSmallestUnitThatFits() {
        assertEquals(MessageLabelKey.JUST_NOW.key, ago(0))
        assertEquals("${MessageLabelKey.MINUTE_MANY.key}:5", ago(5))
        // Ninety minutes expects the one-hour key with count 1, so the count is whole hours.
        assertEquals("${MessageLabelKey.HOURS_ONE.key}:1", ago(90))
        // Exactly seven days still counts in days; the next test shows that eight days falls back
        // to the date.
        assertEquals("${MessageLabelKey.DAYS_MANY.key}:7", ago(7 * 24 * 60))
    }

    @Test
    fun olderOrFutureMessagesShowTheDateAndNoDateShowsNothing() {
        val old = Date(System.currentTimeMillis() - 8L * 24 * 3_600_000)
        // The expected text comes from formatter.dateFormat, so it follows the formatter's own
        // pattern and locale.
        assertEquals(formatter.dateFormat.format(old), formatter.formatTimeAgo(SystemMessageData("1", "m", old)))
        val future = Date(System.currentTimeMillis() + 3_600_000)
        // A date an hour ahead also shows the date, not a negative count.
        assertEquals(formatter.dateFormat.format(future), formatter.formatTimeAgo(SystemMessageData("1", "m", future)))
        // A message with no date gives null, not an empty string.
        assertNull(formatter.formatTimeAgo(SystemMessageData("1", "m", null)))
    }
}
