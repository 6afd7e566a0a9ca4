/*
 * Builds the question text from the FeedbackKey.QUESTION string, supplying the app's name from
 * resources as the appName parameter.
 */
package s4

import app.barcode.NavigationHelper
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import app.strings.FeedbackKey

class QuestionEventParamsLambda(private val model: FeedbackInputViewModel) : () -> String {
    override fun invoke(): String {
        return NavigationHelper.formatString(
            model.resources,
            FeedbackKey.QUESTION.key,
            mapOf("appName" to model.resources.getAppName())
        )
    }
}
