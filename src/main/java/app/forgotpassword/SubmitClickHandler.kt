/*
 * Starts a password reset on click. It reads the fragment's view model and input at click time and
 * runs the request in the view model's scope.
 */
package app.forgotpassword

import android.view.View
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.launch

/**
 * Handles submit button clicks for forgot password by resolving the ViewModel and binding
 * at invocation time.
 */
class SubmitClickHandler(
    private val fragment: ForgotPasswordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            val model: ForgotPasswordViewModel = viewModel
            // Surrounding whitespace is removed, so "  12345 " is sent as "12345".
            val barcode = binding.emailInput.text.toString().trim()
            // Raised before launch; ForgotPasswordSubmitContinuation clears it.
            model._isLoading.value = true
            model.viewModelScope.launch {
                ForgotPasswordSubmitContinuation(model, barcode).submit()
            }
        }
    }
}
