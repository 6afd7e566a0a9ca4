/*
 * Returns the localized no-library-card text from the view model's library repository each time it
 * is invoked, as a no-argument string function.
 */
package login2

import app.strings.StringKeys
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class SyreNoLabel(
    private val viewModel: LoginViewModel
) :
    () -> String {
    override fun invoke(): String =
        viewModel
            .libraryRepository
            .getString(
                StringKeys
                    .NO_LIBRARY_CARD
                    .key
            )
}
