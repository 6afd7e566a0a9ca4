@file:JvmName("SubmitFeedback")

package s4

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Sends [request] in the form's view model scope (the send button's click, from its Java binding). */
fun launchSubmit(model: FeedbackInputViewModel, request: FeedbackRequest): Job =
    model.viewModelScope.launch { onSubmitClickedCoroutine(model, request) }
