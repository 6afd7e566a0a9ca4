package login2

import com.selsanex.ui.fragments.onboarding.login.LoginFragment

class UsernameTextSetter(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // Replaces the whole content of passwordInput with the given string.
        fragment.binding.passwordInput.setText(it)
    }
}
