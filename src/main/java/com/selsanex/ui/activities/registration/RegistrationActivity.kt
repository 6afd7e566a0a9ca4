/*
 * Hosts the registration web page and signs the user in once registration succeeds. onCreate reads
 * the URL, credentials and transition from the intent extras, passes them to
 * RegistrationViewModel, binds the layout and sets up the web view. The view model's error and
 * navigation LiveData drive the alert dialogs and the post-login navigation. When route receives
 * ActionResult.SUCCESS, it starts RetryLoginCoroutine with the credentials that startRegistration
 * stored.
 */
package com.selsanex.ui.activities.registration

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.RegistrationWebBinding
import app.core.Event
import app.barcode.NavigationHelper
import app.ratings.ui.DialogAlerts
import dagger.hilt.android.AndroidEntryPoint
import web.deeplink.ActionResult
import web.deeplink.DeepLinkRouter
import web.deeplink.ExternalWebClient
import registration.LoginSuccessNavigator
import registration.PageLoadStateObserver
import registration.RetryLoginCoroutine
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class RegistrationActivity : Hilt_RegistrationActivity(), DeepLinkRouter<ActionResult> {

    val registrationViewModel by viewModels<RegistrationViewModel>()
    private val sharedViewModel by viewModels<SharedViewModel>()
    private lateinit var binding: RegistrationWebBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun route(destination: Any) {
        // Only SUCCESS is acted on and every other ActionResult is ignored.
        when (destination as ActionResult) {
            ActionResult.SUCCESS -> {
                val viewModel = registrationViewModel
                // This is set before the credential checks, so it stays true even when the early
                // returns below skip the login.
                viewModel.isSubmitted = true
                // These are null when startRegistration rejected its input, and then no login is
                // attempted.
                val username = viewModel.username ?: return
                val password = viewModel.password ?: return
                val transition = viewModel.transition ?: NavigationTransition.NONE
                // Sign in with the credentials used to start the registration
                viewModel.viewModelScope.launch {
                    // Running in viewModelScope ties the login to the view model rather than the
                    // activity, so it survives configuration changes.
                    RetryLoginCoroutine(viewModel, username, password, transition).invoke()
                }
            }
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.REGISTRATION)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Grab the url from the extras
        val (registrationUrl, username, password) = listOf("REGISTRATION_URL", "USERNAME", "PASSWORD")
            .map { key -> intent.extras?.getString(key) }
        // The typed getSerializable is only used on TIRAMISU and later; older releases use a safe
        // cast, so a missing or mistyped extra gives null on either path.
        val navTransition = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("FROM", NavigationTransition::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("FROM") as? NavigationTransition
            }
        }

        // Called before the observers are attached; LiveData gives a new observer its latest
        // value, so an error set here still reaches the dialog.
        registrationViewModel.startRegistration(
            registrationUrl = registrationUrl,
            username = username,
            password = password,
            navTransition = navTransition
        )

        // Create the view binding and set it as the content view for this Activity
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_registration, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = registrationViewModel
        binding.executePendingBindings()
        setContentView(binding.root)

        registrationViewModel.errorEvents.observe(this, DialogAlerts.getObserver(this))
        registrationViewModel.navigationEvents.observe(this, Event.EventObserver<Unit>(LoginSuccessNavigator(this)))

        setSupportActionBar(binding.toolbar)
        // The web client receives this activity, which implements DeepLinkRouter, along with the
        // view model's repository and navigation holder.
        NavigationHelper.setupWebView(
            binding.webView,
            PageLoadStateObserver(registrationViewModel),
            ExternalWebClient(this, registrationViewModel.accountRepository, registrationViewModel.navigationHandler)
        )
    }

}
