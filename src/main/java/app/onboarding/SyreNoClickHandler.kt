/*
 * Click callback that navigates from the onboarding fragment along ToSyreNo, with the presenter
 * set to onboarding.
 */
package app.onboarding

import android.view.View
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.onboarding.OnboardingFragment

class SyreNoClickHandler(
    private val fragment: OnboardingFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NavigationHelper.navigate(
            fragment,
            ToSyreNo(
                presenter = Presenter.ONBOARDING
            ),
        )
    }

}
