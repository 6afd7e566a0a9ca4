/*
 * Click handler that opens the forgot-password screen with LOGIN as presenter, forwarding the
 * transition this login screen was opened with.
 */
package login2

import android.view.View
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class ForgotPasswordClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        NavigationHelper.navigate(fragment,
            ToForgotPasswordFragment(
                presenter = Presenter.LOGIN,
                from = fragment.args.from
            )
        )
    }
}
