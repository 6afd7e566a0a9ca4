/*
 * Onboarding page that inflates the logo layout and binds it to its view model in onViewCreated.
 * On every resume it moves focus to the logo image.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingViewModel
import app.databinding.OnboardingBinding2
import app.ui.helpers.requestFocus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LogoOnboardingFragment : Hilt_LogoOnboardingFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so it survives configuration changes but
     * is not shared with other fragments.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Assigned in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_logo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind attaches to the view already inflated in onCreateView instead of inflating a second
        // time.
        binding = OnboardingBinding2.bind(view)
        binding.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so focus lands on the logo each time the page
        // becomes active again.
        requestFocus(binding.logoImageView)
    }
}
