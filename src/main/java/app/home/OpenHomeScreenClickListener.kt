/*
 * Click handler that ignores the clicked view and navigates the home fragment with a
 * ToCustomizeHomeScreenAction, passing HOME as the presenter so the destination knows its caller.
 */
package app.home

import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import app.common.navigateTo
import settings.ToCustomizeHomeScreenAction

class OpenHomeScreenClickListener(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.navigateTo(ToCustomizeHomeScreenAction(presenter = Presenter.HOME))
    }
}
