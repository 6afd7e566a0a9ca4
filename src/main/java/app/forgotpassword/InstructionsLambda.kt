/*
 * Supplies the forgot password instructions text by formatting the INSTRUCTIONS key through
 * ForgotPasswordViewModel.formatMessage on each call.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel
import app.strings.PasswordResetKey

class InstructionsLambda(private val model: ForgotPasswordViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordViewModel.formatMessage(model, PasswordResetKey.INSTRUCTIONS)
}
