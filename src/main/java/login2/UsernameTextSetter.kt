/*
 * Observer that writes each emitted value, null included, into the password input field of the
 * fragment's binding.
 */
package login2

import androidx.lifecycle.Observer
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class UsernameTextSetter(private val fragment: LoginFragment) : Observer<String?> {
    override fun onChanged(it: String?) {
        fragment.binding.passwordInput.setText(it)
    }
}
