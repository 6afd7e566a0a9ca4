/*
 * Navigates the feedback input fragment to its success screen, ignoring the Unit it receives and
 * passing Presenter.FEEDBACK_INPUT along.
 */
package s4

import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment

class NavigateToSuccessLambda(private val fragment: FeedbackInputFragment) : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
        val action = ToFeedbackInputSuccess(Presenter.FEEDBACK_INPUT)
        NavigationHelper.navigate(fragment, action)
    }
}
