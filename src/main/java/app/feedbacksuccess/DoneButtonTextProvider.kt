/*
 * Returns the session store's string for the common DONE key, read anew on every call.
 */
package app.feedbacksuccess

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel

internal class DoneButtonTextProvider(val viewModel: FeedbackInputSuccessViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.sessionStore.getString(CommonStringKey.DONE.key)
}
