/*
 * A click handler that ignores the clicked view and pops the back stack to the settings
 * destination; passing false keeps settings itself on the stack.
 */
package app.feedbacksuccess

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment

internal class OpenSettingsOnClick(
    val fragment: FeedbackInputSuccessFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.findNavController().popBackStack(R.id.settingsFragment, false)
    }
}
