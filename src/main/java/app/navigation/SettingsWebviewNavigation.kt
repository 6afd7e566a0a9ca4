package app.navigation

import app.settings.aboutapp.ToSettingsWebview
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

/** To the settings web page titled by this key: the flow's page, or [htmlText] where the flow has none. */
fun String.toSettingsWebview(link: SettingsNavigationFlow, htmlText: String?, presenter: Presenter) =
    ToSettingsWebview(this, link, htmlText, presenter, null, false)
