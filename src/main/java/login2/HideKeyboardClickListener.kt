/*
 * Click handler that hides the soft keyboard, using the binding's main layout as the anchor view.
 */
package login2

import android.view.View
import app.databinding.LoginBinding2
import app.ui.helpers.hideKeyboard
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class HideKeyboardClickListener(private val binding: LoginBinding2, private val fragment: LoginFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        fragment.requireActivity().hideKeyboard(binding.mainLayout)
    }
}
