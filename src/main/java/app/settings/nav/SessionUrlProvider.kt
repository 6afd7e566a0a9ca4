/*
 * Returns the stored user display name from the view model's preference storage, or an empty
 * string when none is stored.
 */
package app.settings.nav

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel

class SessionUrlProvider(val viewModel: SettingsWebViewViewModel) : Function0<String> {
    override fun invoke(): String {
        return viewModel.sharedPreferenceStorage.userDisplayName ?: ""
    }
}
