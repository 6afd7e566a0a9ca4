/*
 * Checks the page_view events that SharedViewModel sends to the test server's collect endpoint.
 * viewModel builds the model from a SignedInApp's preferences, analytics and holder. pageViews
 * polls the endpoint until enough events have arrived. The test tracks two screens. Each event
 * must carry its page_location, and its referrer must name the screen before, which is splash for
 * the first. Both events must share one client_id.
 */
package com.selsanex.ui.fragments.shared

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selsanex.core.datamodels.AnalyticsScreenName
import org.junit.Assert.assertEquals
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** Page views go to the collect endpoint, each naming the page before it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedViewModelTest {

    @get:Rule val running = ServerRule()
    private val server get() = running.server

    private fun viewModel(): SharedViewModel =
        SignedInApp(ApplicationProvider.getApplicationContext(), null).run { SharedViewModel(preferences, analytics, holder) }

    /** Waits for [count] events at the collect endpoint and returns their page_view params. */
    private fun pageViews(count: Int): List<JsonObject> {
        // Polls up to 3000 times with a 20 ms sleep between tries, about a minute in all. Each
        // pass idles the main looper so posted work can send its event.
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            // Each pass reads every event collected so far. Once at least count have arrived, each
            // entry's body is returned, in the endpoint's order.
            val events = JsonParser.parseString(URL(server.baseUrl() + "collect").readText()).asJsonObject["events"].asJsonArray
            if (events.size() >= count) return events.map { it.asJsonObject["body"].asJsonObject }
            Thread.sleep(20)
        }
        throw AssertionError("no analytics events arrived")
    }

    @Test
    fun pageViewsNameThePreviousScreenAndKeepOneClientId() {
        val model = viewModel()

        model.trackPageView(AnalyticsScreenName.LIBRARY_MESSAGES)
        // Waiting for the first event before tracking the second keeps the two in send order, so
        // the destructuring below gives first and second correctly.
        pageViews(1)
        model.trackPageView(AnalyticsScreenName.LOCATION_DETAILS, null, "12")
        val (first, second) = pageViews(2)

        // Each body holds an events array; its first entry's params carry page_location and
        // page_referrer.
        val params = { body: JsonObject -> body["events"].asJsonArray[0].asJsonObject["params"].asJsonObject }
        assertEquals("page_view", second["events"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals("/librarymessages", params(first)["page_location"].asString)
        assertEquals("splash", params(first)["page_referrer"].asString)
        assertEquals("/locations/12", params(second)["page_location"].asString)
        assertEquals("library_messages", params(second)["page_referrer"].asString)
        assertEquals(first["client_id"].asString, second["client_id"].asString)
    }
}
