/*
 * Supplies the submit button label, looked up under FeedbackKey.SUBMIT_BUTTON in the view model's
 * resources.
 */
package s4

import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import app.strings.FeedbackKey
import util.LocalizedText

class SubmitButtonTextLambda(private val model: FeedbackInputViewModel) : () -> String {
    override fun invoke(): String {
        return LocalizedText.getFeedbackText(model.resources, FeedbackKey.SUBMIT_BUTTON)
    }
}
