/*
 * Turns clicks on About-this-app settings rows into navigation by mapping each row's navigation
 * target to a NavDirections value that the fragment then navigates with. Web targets open the
 * settings webview with the target's flow and no HTML. The accessibility target opens the same
 * webview with the view model's current help text. Support and feedback targets produce
 * ToUnregisterAccount and ToAppVersion.
 */
package app.settings.aboutapp

import app.extensions.navigate
import app.navigation.toSettingsWebview
import app.strings.SettingsStringKey
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import settings.SettingsAdapter
import settings.SettingsNavigationTarget

class AboutAppItemListener(
    private val fragment: AboutAppFragment
) : SettingsAdapter.SettingsItemClickListener {
    override fun onItemClick(item: SettingsAdapter.SettingsItem) {
        // Items that are not RowItemsItem are ignored.
        if (item is SettingsAdapter.SettingsItem.RowItemsItem) {
            // The else branch returns from onItemClick itself, so unhandled target types never
            // reach navigate.
            val navDirections = when (val linkType = item.navigationType) {
                is SettingsNavigationTarget.WebViewTarget -> linkType.titleKey.toSettingsWebview(
                    link = linkType.flow,
                    htmlText = null,
                    presenter = Presenter.ABOUT_THE_APP
                )

                is SettingsNavigationTarget.AccessibilityTarget ->
                    SettingsStringKey.HELP.key.toSettingsWebview(htmlText = fragment.viewModel.helpText.value,link = SettingsNavigationFlow.SETTINGS_DEFAULT, presenter = Presenter.ABOUT_THE_APP)

                is SettingsNavigationTarget.SupportTarget ->
                    ToUnregisterAccount(Presenter.ABOUT_THE_APP)

                is SettingsNavigationTarget.FeedbackTarget ->
                    ToAppVersion(Presenter.ABOUT_THE_APP)

                else -> return
            }
            fragment.navigate(navDirections)
        }
    }
}
