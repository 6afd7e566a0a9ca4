/*
 * Picks the success screen's back button text. It returns the back-to-add-card string when the
 * flow came from the library card, and the back-to-login string for any other transition,
 * including FROM_ONBOARDING.
 */
package app.forgotpassword

import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel
import app.strings.LibraryCardKey
import app.strings.SettingsViewType

class SuccessBackButtonLambda(private val model: ForgotPasswordSuccessViewModel) : () -> String {
    override fun invoke(): String {
        return if (model.navigationTransition == NavigationTransition.FROM_LIBRARY_CARD) {
            model.userSession.getString(LibraryCardKey.BACK_TO_ADD_CARD.key)
        } else {
            model.userSession.getString(SettingsViewType.BACK_TO_LOGIN.key)
        }
    }
}
