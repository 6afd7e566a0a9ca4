/*
 * Decorates LocationData lists with the status, distance and preferred texts shown on the
 * locations screen. applyLocale is called with a Calendar for "now", then updateFormattedTimes
 * builds the coloured status text from it. The first test loads branches from the server in
 * ServerRule, and the others use branches built locally with one Monday of opening hours.
 * sortByDistance, applyDistance and applyPreferredLocations set the remaining display fields.
 */
package app.util

import android.app.Application
import android.content.Context
import android.location.Location
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.ui.helpers.updateFormattedTimes
import com.selsanex.core.datamodels.CentrePointData
import com.selsanex.core.datamodels.DisplayHours
import com.selsanex.core.datamodels.HourData
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.MapLocationData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Locale

/** The branch list's status, distance and preferred texts, as the locations screen decorates it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationListDecoratorsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds the test object before applying rules, so app is lazy and is created inside the
     * test after the server is up.
     */
    @get:Rule val running = ServerRule()
    private val app by lazy { SignedInApp(context, null) }
    private val strings get() = app.strings

    /**
     * Returns today's date with only the hour and minute replaced. For example, at(12, 30) is half
     * past noon today.
     */
    private fun at(hour: Int, minute: Int = 0) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }

    /**
     * Each pair is written as opening to closing time but passed to HourData as (closing,
     * opening). The longitude is fixed, and a null latitude leaves the branch without a position.
     */
    private fun branch(id: String, lat: Double?, vararg hours: Pair<String, String>) = LocationData(
        id, "Branch $id", null, null, null, MapLocationData(CentrePointData(lat, -122.8)), null,
        listOf(DisplayHours("Monday", null, true, hours.map { HourData(it.second, it.first) })), null, null, null, null,
    )

    /**
     * Returns the colour of the first ForegroundColorSpan only when the span covers exactly the
     * given word. Any other span range yields null, so the equality asserts also check where the
     * colour starts and ends.
     */
    private fun colourOf(text: CharSequence, word: String): Int? = (text as android.text.Spanned)
        .getSpans(0, text.length, ForegroundColorSpan::class.java).firstOrNull()
        ?.takeIf { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == word }?.foregroundColor

    @Test
    fun branchesFromTheServerShowTodaysStatus() = runBlocking {
        val repository = app.repository
        // The cast fails the test if the request does not succeed. mapToData turns the server
        // response into LocationData.
        val locations = (repository.executeSafely { repository.api.getLocations(0) } as Outcome.Success).value.mapToData()
        // 13:00 is passed as the current time, so a branch open across midday reads "Open until
        // ...".
        locations.applyLocale(Locale.US, strings, at(13))
        locations.updateFormattedTimes(context, strings)

        assertTrue(locations.isNotEmpty())
        // The word "Open" on a branch that is open must be green.
        val open = locations.first { it.formattedTime.toString().startsWith("Open until ") }
        assertEquals(ContextCompat.getColor(context, R.color.colorGenericGreen), colourOf(open.formattedTime!!, "Open"))
    }

    @Test
    fun beforeOpeningItIsClosedUntilTheOpeningAndAfterClosingJustClosed() {
        // The branch opens 9:00 to 12:00 and 13:00 to 17:00, with a gap over lunch.
        val split = branch("1", null, "09:00" to "12:00", "13:00" to "17:00")

        // At 8:30, before the first opening, the text names that opening, "9:00 AM", and "Closed"
        // is dark red.
        listOf(split).applyLocale(Locale.US, strings, at(8, 30))
        listOf(split).updateFormattedTimes(context, strings)
        assertEquals("Closed until 9:00 AM", split.formattedTime.toString())
        assertEquals(ContextCompat.getColor(context, R.color.colorGenericDarkRed), colourOf(split.formattedTime!!, "Closed"))

        // At 12:30, in the gap, the next opening is 13:00, shown as "1:00 PM".
        listOf(split).applyLocale(Locale.US, strings, at(12, 30))
        listOf(split).updateFormattedTimes(context, strings)
        assertEquals("Closed until 1:00 PM", split.formattedTime.toString())

        // At 17:00, exactly the last closing time, there is no later opening, so the text is just
        // "Closed".
        listOf(split).applyLocale(Locale.US, strings, at(17))
        listOf(split).updateFormattedTimes(context, strings)
        assertEquals("Closed", split.formattedTime.toString())

        // A branch with no hours at all also reads "Closed".
        val noHours = branch("2", null)
        listOf(noHours).applyLocale(Locale.US, strings, at(10))
        listOf(noHours).updateFormattedTimes(context, strings)
        assertEquals("Closed", noHours.formattedTime.toString())
    }

    @Test
    fun sortByDistancePutsTheNearestFirstAndBranchesWithoutAPositionLast() {
        val far = branch("far", 49.30)
        val unknown = branch("unknown", null)
        val near = branch("near", 49.19)
        val list = arrayListOf(unknown, far, near)
        // The user stands at the near branch's latitude and longitude, so its distance is zero.
        val user = Location("test").apply { latitude = 49.19; longitude = -122.8 }

        list.sortByDistance(user, Locale.US, strings)

        assertEquals(listOf("near", "far", "unknown"), list.map { it.id })
        // Far is 0.11 degrees of latitude north. At about 111 km per degree that is about 12.2 km,
        // which shows as 7.6 mi in the US locale.
        assertEquals("7.6 mi", far.distanceDisplayText)
        assertEquals("7.6 miles away", far.distanceAccessibilityLabel)
        // A branch without a position gets no distance text and is sorted after every branch that
        // has one.
        assertNull(unknown.distanceDisplayText)

        // applyDistance with the German locale switches to kilometres with a decimal comma.
        list.applyDistance(user, Locale.GERMANY, strings)
        assertEquals("12,2 km", far.distanceDisplayText)
    }

    @Test
    fun preferredBranchesAreMarked() {
        val list = listOf(branch("a", null), branch("b", null))

        // Only branches whose id is in the given list are marked, and only they get the
        // "Preferred" label.
        list.applyPreferredLocations(listOf("b"), strings)

        assertEquals(listOf(false, true), list.map { it.isPreferred })
        assertEquals(listOf(null, "Preferred"), list.map { it.preferenceDisplayText })
    }
}
