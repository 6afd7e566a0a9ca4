/*
 * Builds the feedback list view model directly on a signed-in app served by the test server rule,
 * then waits on the main thread for its first navigation event. The topics arrive as two sections,
 * input categories first and links second. Selecting an item posts an event on items, read here
 * through getContentIfNotHandled. An input item becomes an Input navigation carrying its category
 * id and title; a link item becomes a Link navigation.
 */
package com.selsanex.ui.fragments.feedback.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.feedback2.FeedbackListNavigation
import org.junit.Assert.assertEquals
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feedback topics: the library's input categories, then its links; a choice becomes the form or the link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule val running = ServerRule()

    @Test
    fun topicsComeFromTheLibrarysFeedbackSettings() {
        val app = SignedInApp(context, null)

        val model = FeedbackListViewModel(BannerTextSourceImpl(app.strings), app.strings, app.holder)
        val topics = SignedInApp.awaitMain("the topics") { model.navigationEvents.value }

        // Destructuring takes only the first two sections, so any further section would go
        // unchecked.
        val (input, links) = topics.sections
        assertEquals("input", input.header.id)
        assertEquals(listOf("APP", "CATALOGUE", "EVENTS", "OTHER"), input.items.map { it.id })
        assertEquals(listOf("privacy", "contact"), links.items.map { it.id })

        model.onItemSelected(input.items.first())
        // Each selection is read immediately after it is posted, before the next one replaces it.
        assertEquals(FeedbackListNavigation.Input("APP", input.items.first().title), model.items.value!!.getContentIfNotHandled())
        model.onItemSelected(links.items.first())
        assertEquals(FeedbackListNavigation.Link("https://library.example/privacy"),
            model.items.value!!.getContentIfNotHandled())
    }
}
