/*
 * A full-screen dialog whose back press pops the navigation stack to the settings destination,
 * keeping settings itself on the stack. It does not call the default back handling.
 */
package app.feedbacksuccess

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment

internal class FeedbackSuccessDialog(
    val fragment: FeedbackInputSuccessFragment,
    activity: FragmentActivity
) : Dialog(activity, R.style.AppTheme_Dialog_FullScreen) {

    override fun onBackPressed() {
        fragment.findNavController().popBackStack(R.id.settingsFragment, false)
    }
}
