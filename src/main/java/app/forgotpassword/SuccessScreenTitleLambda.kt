/*
 * Supplies the success screen title using the shared TITLE key, formatted through
 * ForgotPasswordSuccessViewModel.formatMessage on each call.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel
import app.strings.PasswordResetKey

class SuccessScreenTitleLambda(private val model: ForgotPasswordSuccessViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordSuccessViewModel.formatMessage(model, PasswordResetKey.TITLE)
}
