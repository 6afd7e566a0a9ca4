package com.selsanex.ui.viewhelpers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ratings.ui.PostRateCoroutine
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AndroidKeyStoreStandIn

/** The rating sheet's options and the rating it posts for a completed title, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    /** Four stars go to the server as 80 of 100, and the completed shelf then holds that rating. */
    @Test
    fun aChosenRatingIsPostedOutOfAHundred() {
        val app = SignedInApp(ApplicationProvider.getApplicationContext<Context>(), "29065000123456")
        val ratings = RatingViewModel(app.strings, app.preferences, app.bibs)
        val options = SignedInApp.awaitMain("the rating options") { ratings.rateList.value }
        assertEquals(11, options.size)
        var posted: String? = null
        runBlocking { PostRateCoroutine(ratings, "S118C100009", options.single { it.rate == 4f }) { posted = it }() }
        assertEquals("S118C100009", posted)
        val shelf = runBlocking { app.bibs.getShelvesInfo() } as Outcome.Success
        val item = shelf.value.entities!!.shelves!!.getValue(app.preferences.currentUserId.toString()).values.single { it.metadataId == "S118C100009" }
        assertEquals(80, item.rating)
    }
}
