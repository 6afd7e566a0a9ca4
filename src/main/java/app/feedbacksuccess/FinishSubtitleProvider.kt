/*
 * Returns the session store's feedback string for FINISH_SUBTITLE, looked up fresh on every
 * invocation.
 */
package app.feedbacksuccess

import app.strings.FeedbackKey
import app.strings.getFeedbackString
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel

internal class FinishSubtitleProvider(val viewModel: FeedbackInputSuccessViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.sessionStore.getFeedbackString(FeedbackKey.FINISH_SUBTITLE)
}
