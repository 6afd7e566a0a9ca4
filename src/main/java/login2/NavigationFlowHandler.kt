/*
 * Turns a NavigationFlow value into a screen change. It either launches the main activity, opens
 * registration with the given details, or returns an add-card result to the previous screen. Each
 * branch uses the hosting LoginFragment, so it must run while the fragment is attached.
 */
package login2

import android.content.Intent
import android.os.Bundle
import app.barcode.NavigationHelper
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.registration.RegistrationActivity
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import androidx.core.os.bundleOf

class NavigationFlowHandler(private val fragment: LoginFragment) : (NavigationFlow) -> Unit {
    override fun invoke(navigationFlow: NavigationFlow) {
        when (navigationFlow) {
            NavigationFlow.NavigateToMain -> {
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // The main activity is started first, and finishAffinity then closes this task's
                // activities below it that share the affinity.
                fragment.requireActivity().finishAffinity()
            }

            is NavigationFlow.Registration -> {
                // The URL, username and password travel as string extras under these keys.
                val bundle = Bundle().apply {
                    listOf(
                        "REGISTRATION_URL" to navigationFlow.url,
                        "USERNAME" to navigationFlow.username,
                        "PASSWORD" to navigationFlow.password,
                    ).forEach {
                        putString(it.first, it.second)
                    }
                }

                Intent(fragment.requireActivity(), RegistrationActivity::class.java).apply {
                    putExtras(bundle)
                    // This activity is not finished, so the login screen stays on the back stack.
                    putExtra("FROM", fragment.args.from)
                    putExtra("PRESENTER", Presenter.LOGIN)
                    fragment.startActivity(this)
                }
            }

            is NavigationFlow.AddCardResult -> {
                // The result is posted before navigating up so a listener registered under
                // addCardListener receives isCardAdded = true.
                fragment.parentFragmentManager.setFragmentResult(
                    "addCardListener",
                    bundleOf("isCardAdded" to true)
                )

                NavigationHelper.navigateUp(fragment)
            }
        }
    }
}
