/*
 * Supplies the comment box hint: the category suggest_for_purchase gets the suggestion hint and
 * every other category gets the comment hint; the check is an exact, case-sensitive match.
 */
package s4

import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import app.strings.FeedbackKey
import util.LocalizedText

class SubmitHintTextLambda(private val model: FeedbackInputViewModel) : () -> String {
    override fun invoke(): String {
        val strings = model.resources
        val isSuggestion = model.category == "suggest_for_purchase"
        return LocalizedText.getFeedbackText(strings, if (isSuggestion) FeedbackKey.SUGGESTION_HINT else FeedbackKey.COMMENT_HINT)
    }
}
