/*
 * Supplies the forgot password screen title by formatting TITLE through
 * ForgotPasswordViewModel.formatMessage on each call.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel
import app.strings.PasswordResetKey

class TitleLambda(private val model: ForgotPasswordViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordViewModel.formatMessage(model, PasswordResetKey.TITLE)
}
