/*
 * Handles the forgot password result. On SUCCESS it navigates from the given fragment to the
 * success screen, passing Presenter.FORGOT_PASSWORD and the fragment's own from argument, so the
 * success screen knows where the flow began.
 */
package app.forgotpassword

import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment
import app.barcode.NavigationHelper

/**
 * Observes ForgotPasswordResult events and handles success navigation.
 */
class ForgotPasswordResultObserver(
    private val fragment: ForgotPasswordFragment
) : (ForgotPasswordResult) -> Unit {
    override fun invoke(result: ForgotPasswordResult) {
        when (result) {
            ForgotPasswordResult.SUCCESS -> NavigationHelper.navigate(
                fragment,
                ToForgotPasswordSuccessDirections(
                    Presenter.FORGOT_PASSWORD,
                    fragment.args.from
                )
            )
        }
    }
}
