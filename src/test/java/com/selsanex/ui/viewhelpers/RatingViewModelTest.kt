package com.selsanex.ui.viewhelpers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ratings.ui.PostRateCoroutine
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rating sheet's options and the rating it posts for a completed title, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {
    @get:Rule val running = ServerRule()
    private val server get() = running.server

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
