/*
 * Checks the StringUtils helpers and the Preconditions view binders. It covers initials, joining
 * parts, parsing and formatting opening hours and day names, reformatting server dates, and how
 * view state and counts set a view's visibility. Each assert pins one input case, including blank,
 * null and unparseable input.
 */
package app.util

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.ViewState
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text, time and visibility rules the cards, locations and list bindings rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringUtilsTest {

    @Test
    fun initialsTakeTheFirstAndLastWords() {
        // Input is trimmed and split on runs of spaces. Only the first and last words count and
        // are uppercased, so "ada" and "lovelace" give "AL".
        assertEquals("AL", StringUtils.getInitials(" ada  King lovelace "))
        // A single word gives one letter.
        assertEquals("C", StringUtils.getInitials("cher"))
        // Blank or null input gives an empty string, not null.
        assertEquals("", StringUtils.getInitials("  "))
        assertEquals("", StringUtils.getInitials(null))
    }

    @Test
    fun joinSkipsPartsWithoutText() {
        // Null and blank parts are dropped and the rest are joined with ", ".
        assertEquals("Central, 2 km", StringUtils.join(listOf("Central", null, " ", "2 km")))
        // A list with nothing printable joins to an empty string.
        assertEquals("", StringUtils.join(listOf(null)))
    }

    @Test
    fun openingHoursParseInOrderAndShowInTheLocale() {
        // parseTime returns numbers that order like the times. A null time gives -1.
        val open = StringUtils.parseTime("09:00", Locale.US)
        val close = StringUtils.parseTime("17:30", Locale.US)
        assertTrue(open < close)
        assertEquals(-1L, StringUtils.parseTime(null, Locale.US))
        assertEquals("5:30 PM", StringUtils.formatTime("17:30", Locale.US))
        // Text that is not a time gives null instead of throwing.
        assertNull(StringUtils.formatTime("later", Locale.US))
        // parseDay returns the Calendar day constant, or null for an unknown name.
        assertEquals(Calendar.FRIDAY, StringUtils.parseDay("Friday"))
        assertNull(StringUtils.parseDay("Someday"))
    }

    @Test
    fun serverDatesAreReformattedAndOtherTextKept() {
        // An ISO timestamp becomes a medium date in the locale. The four-argument form takes
        // explicit input and output patterns.
        assertEquals("May 1, 2024", StringUtils.formatDate("2024-05-01T10:00:00Z", Locale.US))
        assertEquals("May 1", StringUtils.formatDate("2024-05-01", "yyyy-MM-dd", "MMM d", Locale.US))
        // Text that does not parse as a date is returned unchanged.
        assertEquals("soon", StringUtils.formatDate("soon", Locale.US))
    }

    @Test
    fun contentShowsOnSuccessAndBadgesHideAtZero() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val list = View(context)
        // Loading hides the content view and Success shows it.
        Preconditions.bindViewState(list, ViewState.Loading)
        assertEquals(View.GONE, list.visibility)
        Preconditions.bindViewState(list, ViewState.Success(listOf(1)))
        assertEquals(View.VISIBLE, list.visibility)

        val badge = TextView(context)
        Preconditions.setCountBadge(badge, 3)
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // A count of zero hides the badge completely (GONE).
        Preconditions.setCountBadge(badge, 0)
        assertEquals(View.GONE, badge.visibility)
        // With a null count and false as the flag, the view becomes INVISIBLE, not GONE.
        Preconditions.setVisibilityForCount(badge, null, false)
        assertEquals(View.INVISIBLE, badge.visibility)
    }
}
