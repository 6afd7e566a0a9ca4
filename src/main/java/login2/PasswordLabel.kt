/*
 * Builds the password field label from the library repository, passing along the account
 * repository's passcode type.
 */
package login2

import app.gateway.getPasswordString
import app.localization.DefaultPasscodeProvider
import app.localization.PasscodeType
import app.strings.SettingsViewType
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class PasswordLabel(
    private val viewModel: LoginViewModel
) : () -> String {
    /**
     * Requires the account repository to be a DefaultPasscodeProvider, or the cast throws; a null
     * passcode type falls back to PASSWORD.
     */
    override fun invoke(): String =
        viewModel.libraryRepository.getPasswordString(
            SettingsViewType
                .FORM_INPUT_LABEL_PASSWORD
                .getKey(),
            (viewModel.accountRepository as DefaultPasscodeProvider)
                .passcodeType ?: PasscodeType.PASSWORD
        )
}
