/*
 * Click handler for the login button. It reads the trimmed inputs, raises the view model's loading
 * flag, then starts the login coroutine in the view model's scope.
 */
package login2

import android.view.View
import app.databinding.LoginBinding2
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginClickListener(
    private val binding: LoginBinding2,
    private val fragment: LoginFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val password = binding.passwordInput.text?.trim().toString()
        // The value read from emailInput is passed on as the barcode.
        val barcode = binding.emailInput.text?.trim().toString()
        val viewModel = fragment.model
        val navigationTransition = fragment.args.from

        // Loading is set before the launch so it is already shown when the coroutine runs;
        // viewModelScope ties the work to the view model, not to the fragment's view.
        viewModel._isLoading.value = true
        viewModel.viewModelScope.launch { LoginCoroutine(viewModel, password, barcode, navigationTransition) }
    }
}
