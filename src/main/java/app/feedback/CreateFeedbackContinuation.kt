/*
 * Holds a feedback request so that invoking this object later, inside a coroutine, sends it
 * through the manager's feedback API.
 */
package app.feedback

import com.selsanex.core.datamodels.requestmodel.FeedbackRequest

internal class CreateFeedbackContinuation(
    private val manager: FeedbackManagerImpl,
    val request: FeedbackRequest
){
    suspend operator fun invoke() =  manager.feedbackApi.sendFeedback(request)
}
