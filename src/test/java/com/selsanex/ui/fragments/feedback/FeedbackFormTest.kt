/*
 * Drives the feedback flow through the running app from its settings screen. openForm follows the
 * Feedback row, waits for the topic list's first navigation event, checks the listed topics and
 * links, picks the first topic and returns the input form's data binding. Each test then chooses a
 * feeling, types text and checks the character counter and the send button. The first test also
 * sends the feedback, checks the thank-you screen and follows its Done button back to home. Views
 * are read only after idling or polling, because the fragments fill in asynchronously.
 */
package com.selsanex.ui.fragments.feedback

import android.widget.TextView
import app.databinding.FeedbackInputBinding2
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment
import com.selsanex.ui.fragments.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback from the settings menu: a topic, the form with its feeling, text and counter, then sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest : SettingsAppTest() {

    /** Settings → feedback → the first input topic; returns the form with its binding. */
    private fun openForm(): FeedbackInputBinding2 {
        clickRow(openSettings(), "Feedback")
        val topics = top<FeedbackListFragment>()
        // The first topic's title comes from the view model's first section, so the test follows
        // whatever item the list puts first rather than a fixed label.
        val topic = await("the topics") { topics.viewModel.navigationEvents.value }.sections.first().items.first().title
        // The event can arrive before the rows are drawn, so this waits until the title appears
        // among the view's texts; otherwise clickRow could miss the row.
        await("the topic rows") { topics.view?.let { texts(it) }?.takeIf { topic in it } }
        // Topics and links by the library's names for them
        assertTrue(texts(topics.requireView()).containsAll(listOf("The app", "Something else", "Privacy policy")))
        clickRow(topics, topic)
        val form = top<FeedbackInputFragment>()
        idle()
        // The binding is taken from the fragment's inflated view, so the test reads the same views
        // the form updates; the non-null assertion fails if the root carries no data binding.
        return androidx.databinding.DataBindingUtil.getBinding(form.requireView())!!
    }

    @Test
    fun aFeedbackIsSentAndTheSentScreenShows() {
        val form = openForm()
        clickRow(top<FeedbackInputFragment>(), "Positive")
        form.feedbackInput.setText("The new opening hours are great.")
        idle()
        // The counter shows typed length over the limit: "The new opening hours are great." has 32
        // characters, which gives 32/4000.
        assertEquals("32/4000", form.counterTextView.text.toString())
        assertTrue(form.saveButton.isEnabled)

        form.saveButton.performClick()
        val sent = top<FeedbackInputSuccessFragment>()
        assertTrue(texts(sent.requireView()).toString(), "Thank you for your feedback!" in texts(sent.requireView()))
        assertEquals(R.id.feedbackInputSuccessFragment, host.navController.currentDestination?.id)

        // Done leaves the feedback screens, and settings with them.
        sent.requireView().findViewById<TextView>(R.id.materialButton)!!.performClick()
        // Done navigates asynchronously, so the nav controller is polled until its destination is
        // the home tab rather than checked at once.
        await("home") { host.navController.currentDestination?.id?.takeIf { it == R.id.bottom_navigation_home } }
    }

    @Test
    fun blankTextKeepsTheSendButtonOff() {
        val form = openForm()
        clickRow(top<FeedbackInputFragment>(), "Negative")
        // The text is only spaces, so even with a feeling chosen the send button must stay
        // disabled.
        form.feedbackInput.setText("   ")
        idle()
        assertFalse(form.saveButton.isEnabled)
    }
}
