package com.bc.analytics

import android.app.Application
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** Events go through the GA4 client to the collect endpoint of the server at library.server.url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {

    @get:Rule val running = ServerRule()
    private val server get() = running.server

    @Test
    fun loggedEventReachesTheCollectEndpoint() {
        // The remote config stand-in has no GA4 key, so no ids are decrypted.
        val manager = SignedInApp(ApplicationProvider.getApplicationContext(), null).analytics
        val event = mapOf("name" to "content_click", "params" to mapOf("ui_container" to "carousel"))

        // A user property as AnalyticsTracker sets it goes with the next event.
        manager.log("WEB_RENDER", "START/WEB")
        runBlocking { manager.log(mapOf("client_id" to "client-1", "events" to listOf(event)), AnalyticsEnvironment.LIVE) }

        val events = JsonParser.parseString(URL(server.baseUrl() + "collect").readText()).asJsonObject["events"].asJsonArray
        val sent = events.single().asJsonObject
        assertEquals("/mp/collect", sent["path"].asString)
        assertEquals("content_click", sent["body"].asJsonObject["events"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals("client-1", sent["body"].asJsonObject["client_id"].asString)
        assertEquals("START/WEB", sent["body"].asJsonObject["user_properties"].asJsonObject["WEB_RENDER"].asJsonObject["value"].asString)
    }
}
