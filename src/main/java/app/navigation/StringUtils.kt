package app.navigation

import app.syreno.ToWebView
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** Builds the directions the screens use. */
object StringUtils {

    /** To the in-app web page of a flow (learn more, visit website), titled by the key's string. */
    fun buildDirection(link: NavigationFlow, titleKey: String, presenter: Presenter) =
        ToWebView(link, titleKey, presenter, null, true)
}
