/*
 * Produces the forgot-password label, with the wording chosen by the account's passcode type.
 */
package login2

import app.gateway.getPasswordString
import app.localization.DefaultPasscodeProvider
import app.localization.PasscodeType
import app.strings.SettingsViewType
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class ForgotPasswordLabelProvider(private val model: LoginViewModel) : () -> String {
    override fun invoke(): String {
        // The cast throws ClassCastException if accountRepository is not a
        // DefaultPasscodeProvider, and a null passcode type falls back to PASSWORD.
        return model.libraryRepository.getPasswordString(
            SettingsViewType.FORGOT_PASSWORD.key,
            (model.accountRepository as DefaultPasscodeProvider).passcodeType ?: PasscodeType.PASSWORD,
        )
    }
}
