/*
 * Picks the Android input type for the passcode field from the account's passcode type.
 */
package login2

import android.text.InputType
import app.localization.DefaultPasscodeProvider
import app.localization.PasscodeType
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class InputTypeLookup(private val model: LoginViewModel) : () -> Int {
    override fun invoke(): Int {
        // A null type is handled like PASSWORD; the cast throws ClassCastException if
        // accountRepository is not a DefaultPasscodeProvider.
        return when ((model.accountRepository as DefaultPasscodeProvider).passcodeType) {
            PasscodeType.PASSWORD, null -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            // PIN gets a numeric keypad with masked digits, while PASSWORD gets plain text with
            // suggestions turned off.
            PasscodeType.PIN -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
    }
}
