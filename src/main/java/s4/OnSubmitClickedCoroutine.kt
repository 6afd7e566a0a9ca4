/*
 * Sends one feedback request through the session manager's authenticated call while the view
 * model's loading flag is raised. Success, with or without a body, posts a one-shot Event, an
 * error posts its value to submitRequests, and any other outcome changes neither.
 */
package s4

import androidx.lifecycle.MutableLiveData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import app.core.Event
import app.feedback.CreateFeedbackContinuation
import app.feedback.FeedbackManagerImpl

suspend fun onSubmitClickedCoroutine(model: FeedbackInputViewModel, request: FeedbackRequest) {
    // Assigning LiveData.value requires the main thread, so this must run there.
    model.mutableLoading.value = true

    // Throws ClassCastException when sessionManager is any other implementation.
    val feedbackManager = model.sessionManager as FeedbackManagerImpl
    val result = feedbackManager.executeWithAuth(
        CreateFeedbackContinuation(
            feedbackManager,
            request
        )::invoke,
        feedbackManager.userSessionManager
    )

    // The server answers a sent feedback with no content, which counts as success too.
    when (result) {
        is Outcome.Success, Outcome.SuccessWithNoResponseBody -> model.mutableSubmitResult.value = Event(Unit)
        is Outcome.Error -> model.submitRequests.value = result.value
        else -> {}
    }

    model.mutableLoading.value = false
}
