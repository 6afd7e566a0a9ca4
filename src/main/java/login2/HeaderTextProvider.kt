/*
 * Chooses the login screen's header text from the navigation transition stored in the view model.
 */
package login2

import app.strings.LibraryCardKey
import app.strings.SettingsViewType
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class HeaderTextProvider(private val model: LoginViewModel) : () -> String {
    override fun invoke(): String {
        // Only FROM_LIBRARY_CARD shows the add-card title; any other transition, such as
        // FROM_LOGIN or FROM_ONBOARDING, shows the login title.
        return if (model.navigationTransition == NavigationTransition.FROM_LIBRARY_CARD) {
            model.libraryRepository.getString(LibraryCardKey.ADD_CARD.key)
        } else {
            model.libraryRepository.getString(SettingsViewType.LOGIN.key)
        }
    }
}
