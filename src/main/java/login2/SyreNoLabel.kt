package login2

import app.strings.SettingsViewType
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * Looks up the no-library-card text afresh on each invoke. Nothing is cached.
 */
class SyreNoLabel(
    private val viewModel: LoginViewModel
) :
    () -> String {
    override fun invoke(): String =
        viewModel
            .libraryRepository
            .getString(
                SettingsViewType
                    .NO_LIBRARY_CARD
                    .getKey()
            )
}
