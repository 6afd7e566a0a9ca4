/*
 * Supplies the localized label for the username field from the library repository's strings.
 */
package login2

import app.strings.SettingsViewType
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class UsernameLabelProvider(private val model: LoginViewModel) : () -> String {
    override fun invoke(): String {
        return model.libraryRepository.getString(SettingsViewType.FORM_INPUT_LABEL_USERNAME.key)
    }
}
