/*
 * Checks that WebViewViewModel turns each NavigationFlow and its arguments into the page address
 * the web view loads, and that it picks the title from a string key or a "title" argument. The
 * view model is built from a SignedInApp's parts against the ServerRule's server. The url helper
 * drives loadUrl and then reads urlLiveData. The title test drives updateTitle and then reads
 * titleLiveData.
 */
package com.selsanex.ui.fragments.shared.webview

import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.auth.AuthTokenStore
import app.banner.BannerTextSourceImpl
import app.core.IllUrlFilterImpl
import app.crash.CrashReporter
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address and title of the in-app web page for each flow the app opens it with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val running = ServerRule()
    private val server get() = running.server
    /**
     * Lazy, so the app is built inside the test body after the rule has started, rather than when
     * the test instance is constructed.
     */
    private val app by lazy { SignedInApp(context, "29065000123456") }
    /**
     * A getter, so the id is read from preferences each time it is used; the shelves address
     * embeds it.
     */
    private val userId get() = app.preferences.currentUserId
    private val viewModel by lazy {
        app.run {
            WebViewViewModel(session, strings, links, preferences, formatter, AuthTokenStore(preferences), BannerTextSourceImpl(strings),
                AnalyticsTracker(analytics), holder, CrashReporter(), toggles, cards, IllUrlFilterImpl(preferences))
        }
    }

    /**
     * Reads urlLiveData right after loadUrl, so only a value set during that call is seen.
     * Everything from "?locale=" on is cut, so ".../v2/holds?locale=..." compares as
     * ".../v2/holds"; an address without that marker comes back whole.
     */
    private fun url(flow: NavigationFlow, vararg values: Pair<String, String>): String? {
        viewModel.loadUrl(flow, Arguments(hashMapOf(*values)))
        return viewModel.urlLiveData.value?.substringBefore("?locale=")
    }

    @Test
    fun eachFlowOpensItsPage() {
        assertEquals("https://surrey.library.example/v2/holds", url(NavigationFlow.BORROWING_HOLDS))
        assertEquals("https://surrey.library.example/user/$userId/shelves", url(NavigationFlow.SHELVES_DEFAULT))
        assertEquals("https://surrey.library.example/events/event/77", url(NavigationFlow.EVENTS, "eventId" to "77"))
        assertEquals("https://surrey.library.example/v2/record/S1", url(NavigationFlow.BIBS, "bibId" to "S1"))
        assertEquals("https://surrey.library.example/list/share/5/9",
            url(NavigationFlow.STAFF_LIST, "ownerUserId" to "5", "listId" to "9"))
        assertEquals("https://surrey.library.example/v2/record/S1/availability", url(NavigationFlow.BIB_AVAILABILITY, "bibId" to "S1"))
        // Unlike the other flows, this one yields a different host with only a trailing slash.
        assertEquals("https://library.example/", url(NavigationFlow.VISIT_WEBSITE))
        // The page address given as the "url" argument comes back unchanged.
        assertEquals(server.baseUrl() + "cms/news/new-hours", url(NavigationFlow.WEB_CONTENT, "url" to server.baseUrl() + "cms/news/new-hours"))
    }

    @Test
    fun titleComesFromTheKeyOrTheTitleArgument() {
        // With a null argument map, the title is the string looked up by the key.
        viewModel.updateTitle("borrowingHolds", null)
        assertEquals("Holds", viewModel.titleLiveData.value)

        // With an empty key, the "title" argument's value becomes the title.
        viewModel.updateTitle("", hashMapOf("title" to "New hours at City Centre"))
        assertEquals("New hours at City Centre", viewModel.titleLiveData.value)
    }

}
