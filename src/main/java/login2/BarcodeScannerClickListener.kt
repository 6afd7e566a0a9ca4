/*
 * Click handler that opens the barcode scanner from the login screen. It tells the scanner whether
 * this login screen was itself shown from the library card flow.
 */
package login2

import android.view.View
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class BarcodeScannerClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Only LIBRARY_CARD maps to FROM_LIBRARY_CARD; any other presenter, LOGIN included, maps
        // to FROM_LOGIN.
        val from = when (fragment.args.presenter) {
            Presenter.LIBRARY_CARD -> NavigationTransition.FROM_LIBRARY_CARD
            else -> NavigationTransition.FROM_LOGIN
        }

        NavigationHelper.navigate(fragment, ToBarcodeScannerFragment(Presenter.LOGIN, from))
    }
}
