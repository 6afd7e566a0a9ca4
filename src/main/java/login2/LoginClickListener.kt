package login2

import android.view.View
import app.databinding.LoginBinding
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import ei.f_2
import k9.i8_2

class LoginClickListener(
    private val binding: LoginBinding,
    private val fragment: LoginFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Both fields are trimmed, so surrounding spaces never reach the login request.
        val password = binding.passwordInput.text?.trim().toString()
        val barcode = binding.emailInput.text?.trim().toString()
        val viewModel = fragment.viewModel
        val navigationTransition = fragment.navArgs.from

        // Loading is switched on before the login coroutine starts, so the busy state shows first.
        viewModel.isLoading.j(true)
        f_2.c(i8_2.X(viewModel), null, LoginCoroutine(viewModel, password, barcode, navigationTransition, null), 3)
    }
}
