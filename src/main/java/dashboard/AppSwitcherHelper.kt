package dashboard

import androidx.navigation.NavDirections
import app.search.ui.ToBibPageAction
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * Directions to a library web page opened over the current screen (the bib page, its availability,
 * the events search): the page for [flow], titled by [titleKey], with [args] in its address.
 */
object AppSwitcherHelper {
    @JvmStatic
    fun create(titleKey: String, flow: NavigationFlow, presenter: Presenter, args: Arguments?): NavDirections =
        ToBibPageAction(args, presenter, flow, titleKey, true)
}
