/*
 * Supplies the success instructions text by formatting SUCCESS_MESSAGE_INSTRUCTIONS through
 * ForgotPasswordSuccessViewModel.formatMessage each time it is invoked.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel
import app.strings.PasswordResetKey

class SuccessInstructionsLambda(private val model: ForgotPasswordSuccessViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordSuccessViewModel.formatMessage(model, PasswordResetKey.SUCCESS_MESSAGE_INSTRUCTIONS)
}
