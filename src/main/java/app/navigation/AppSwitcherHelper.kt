package app.navigation

import androidx.navigation.NavDirections
import app.home.ToBibPageDirections
import app.home.ToWebFragmentArgs
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * Builds the directions a [NavigationFlow] opens from a tab: the bib page for a bib, the web page
 * (with a back button) for every other flow.
 */
object AppSwitcherHelper {

    @JvmStatic
    @JvmOverloads
    fun navigationDirection(
        flow: NavigationFlow,
        titleKey: String,
        presenter: Presenter,
        args: Arguments? = null
    ): NavDirections = if (flow == NavigationFlow.BIBS) {
        ToBibPageDirections(flow, titleKey, presenter, args, true)
    } else {
        ToWebFragmentArgs(args, presenter, flow, titleKey, true)
    }
}
