/*
 * Exercises FeedbackInputViewModel from choosing a feeling and typing text through to submitting.
 * canSubmit and descriptionHint follow the description, and the submit call leaves either
 * submitResult or submitRequests set. Each test builds a fresh view model on a new SignedInApp and
 * calls onSubmitClickedCoroutine directly with a FeedbackRequest. The request's comment is the
 * typed text, or an empty string.
 */
package s4

import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.ScreenSizeProviderImpl
import app.feedback.FeedbackManagerImpl
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.DeviceInfoProvider

/** The feedback form: a feeling and a text, sent to the library; the server's refusal comes back as the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackSubmitTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule val running = ServerRule()

    /**
     * A new app and view model for each call, so the two tests share no state.
     */
    private fun viewModel(): FeedbackInputViewModel = SignedInApp(context, null).run {
        FeedbackInputViewModel(strings, DeviceInfoProvider(), ScreenSizeProviderImpl(context), holder,
            BannerTextSourceImpl(strings), FeedbackManagerImpl(retrofit, session, api), preferences)
    }

    private fun request(comment: String?) =
        FeedbackRequest("feedback_cat_app", comment ?: "", "agent", "1080x1920", "360x640", "settings", "positive", false)

    @Test
    fun sentFeedbackEndsInSuccess() = runBlocking {
        val model = viewModel()
        // The empty observer gives canSubmit an active observer when its value is read.
        model.canSubmit.observeForever { }
        model.onOptionSelected(model.feelings.value!!.first())
        model.description.value = "The new opening hours are great."
        assertTrue(model.canSubmit.value!!)
        // 32 is the length of "The new opening hours are great.", shown over 4000.
        assertEquals("32/4000", model.descriptionHint.also { it.observeForever { } }.value)

        onSubmitClickedCoroutine(model, request(model.description.value))

        // On success a result is set, no error request remains and loading is back to false.
        assertNotNull(model.submitResult.value)
        assertNull(model.submitRequests.value)
        assertFalse(model.loading.value!!)
    }

    @Test
    fun anEmptyTextCannotBeSentAndTheServerRefusesIt() = runBlocking {
        val model = viewModel()
        model.canSubmit.observeForever { }
        model.onOptionSelected(model.feelings.value!!.first())
        // A single space makes canSubmit false, so blank text counts as empty.
        model.description.value = " "
        assertFalse(model.canSubmit.value!!)

        // The request is still sent, bypassing canSubmit, so that the server's answer to an empty
        // comment is what the test checks.
        onSubmitClickedCoroutine(model, request(null))

        assertNull(model.submitResult.value)
        assertNotNull(model.submitRequests.value)
    }
}
