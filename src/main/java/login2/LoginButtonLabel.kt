/*
 * Supplies the login button's text as a no-argument function, reading a localized string from the
 * view model's library repository according to the current navigation transition.
 */
package login2

import app.strings.LibraryCardKey
import app.strings.SettingsViewType
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class LoginButtonLabel(
    private val viewModel: LoginViewModel
) :
    () -> String {
    override fun invoke(): String = when {
        // Only the library-card transition gets the add-card text; any other transition value
        // falls to the login string key.
        viewModel.navigationTransition == NavigationTransition.FROM_LIBRARY_CARD ->
            viewModel
                .libraryRepository
                .getString(
                    LibraryCardKey
                        .ADD_CARD_BUTTON_TEXT
                        .key
                )

        else ->
            viewModel
                .libraryRepository
                .getString(
                    SettingsViewType
                        .LOGIN
                        .getKey()
                )
    }
}
