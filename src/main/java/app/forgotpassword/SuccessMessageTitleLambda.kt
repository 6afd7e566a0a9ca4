/*
 * Supplies the success message title by formatting SUCCESS_MESSAGE_TITLE through
 * ForgotPasswordSuccessViewModel.formatMessage whenever it is invoked.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel
import app.strings.PasswordResetKey

class SuccessMessageTitleLambda(private val model: ForgotPasswordSuccessViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordSuccessViewModel.formatMessage(model, PasswordResetKey.SUCCESS_MESSAGE_TITLE)
}
