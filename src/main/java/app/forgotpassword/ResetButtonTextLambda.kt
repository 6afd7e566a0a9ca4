/*
 * Supplies the reset button text by formatting RESET_BUTTON_TEXT through
 * ForgotPasswordViewModel.formatMessage each time it is invoked.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel
import app.strings.PasswordResetKey

class ResetButtonTextLambda(private val model: ForgotPasswordViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordViewModel.formatMessage(model, PasswordResetKey.RESET_BUTTON_TEXT)
}
