package app.forgotpassword

import android.view.View
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment

/**
 * Handles the success screen's button click by navigating back.
 */
class SuccessFragmentClickHandler(
    private val fragment: ForgotPasswordSuccessFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Every click navigates back; the view argument is ignored.
        fragment.navigateNext()
    }
}
