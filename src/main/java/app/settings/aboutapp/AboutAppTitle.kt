/*
 * Supplies the About-this-app title string from the view model each time it is invoked.
 */
package app.settings.aboutapp

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel

class AboutAppTitle(private val viewModel: AboutAppViewModel) : () -> Any {
    override fun invoke() = viewModel.getString(SettingsStringKey.ABOUT_THIS_APP.key)
}
