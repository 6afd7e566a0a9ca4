/*
 * Fragment-result callback that runs the onboarding fragment's onResume again when isDismissed is
 * true; a missing flag reads as false.
 */
package app.onboarding

import android.os.Bundle
import com.selsanex.ui.activities.onboarding.OnboardingFragment

class DismissResultHandler(
    private val fragment: OnboardingFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onResume()
        }
    }
}
