/*
 * Click listener that ignores which view was tapped and always navigates the home fragment to
 * library messages, passing the HOME presenter.
 */
package app.home

import android.view.View
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class HomeFragmentClickHandler(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        NavigationHelper.navigate(fragment, ToLibraryMessagesAction(Presenter.HOME))
    }
}
