/*
 * Click callback that navigates from the onboarding fragment to the login destination. It passes
 * Presenter.ONBOARDING as the presenter and NavigationTransition.FROM_ONBOARDING as the transition
 * origin, so the login screen knows where it was opened from.
 */
package app.onboarding

import android.view.View
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.onboarding.OnboardingFragment

class LoginButtonClickHandler(
    private val fragment: OnboardingFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NavigationHelper.navigate(
            fragment,
            ToLoginFragment(
                presenter = Presenter.ONBOARDING,
                from = NavigationTransition.FROM_ONBOARDING,
            ),
        )
    }

}
