/*
 * Supplies the barcode input label by formatting the FORM_INPUT_LABEL_BARCODE key through
 * ForgotPasswordViewModel.formatMessage on each call.
 */
package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel
import app.strings.PasswordResetKey

class BarcodeLabelLambda(private val model: ForgotPasswordViewModel) : () -> String {
    override fun invoke(): String = ForgotPasswordViewModel.formatMessage(model, PasswordResetKey.FORM_INPUT_LABEL_BARCODE)
}
