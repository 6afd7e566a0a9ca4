/*
 * Sets the activity's content to the data-bound onboarding layout and shows a one-time snackbar
 * when the companion flag asks for it. On first creation (no saved state) it looks up the
 * navigation host's controller. The flag lives in the companion object, so it is shared
 * process-wide. Other code sets it before this activity is created, and onCreate clears it after
 * showing the message.
 */
package com.selsanex.ui.activities.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.surreypl.R
import app.databinding.OnboardingNavBindingBase
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the onboarding navigation graph.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val viewModel by viewModels<OnboardingViewModel>()
    private lateinit var binding: OnboardingNavBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        // Lets LiveData-backed expressions in the layout update while the activity's lifecycle is
        // active.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        if (showSuccessMessage) {
            // Reading successMessage triggers its lazy supplier the first time, so the message is
            // only built when it is actually shown.
            showNeutralSnackbar(binding.root, viewModel.successMessage, MessageTone.NEUTRAL)
            // Cleared at once so a recreation, such as a rotation, does not show the snackbar
            // again.
            showSuccessMessage = false
        }
        if (savedInstanceState == null) {
            val navController = (supportFragmentManager
                .findFragmentById(R.id.onboarding_nav_host_fragment) as NavHostFragment)
                .navController
        }
    }

    companion object {
        // When set, the success message is shown once on the next onCreate
        var showSuccessMessage = false
    }
}
