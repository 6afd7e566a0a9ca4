/*
 * Dismisses the login fragment when a posted result carries isDismissed = true; any other bundle,
 * including one without that key, leaves it open.
 */
package login2

import android.os.Bundle
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class FragmentDismissResultListener(private val fragment: LoginFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.dismiss()
        }
    }
}
