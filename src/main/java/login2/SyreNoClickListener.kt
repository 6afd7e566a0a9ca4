/*
 * Click handler that opens the SyreNo screen with LOGIN as presenter; unlike the other routes
 * here, no origin transition is passed.
 */
package login2

import android.view.View
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class SyreNoClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        NavigationHelper.navigate(fragment,
            ToSyreNoFragment(
                presenter = Presenter.LOGIN
            )
        )
    }
}
