/*
 * Shows the splash screen, forwards view-model navigation and compromised-device alerts to the UI,
 * and runs the Play in-app update check. The update coordinator is created in onCreate, registered
 * as a lifecycle observer and kept, so that onActivityResult can pass it results.
 */
package com.selsanex.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import com.selsanex.helpers.appupdate.GooglePlayAppUpdateCoordinator
import com.selsanex.surreypl.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.core.Event
import app.splash.NavigateAction
import app.databinding.SplashBinding
import app.ratings.ui.DialogAlerts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    val splashViewModel by viewModels<SplashViewModel>()
    private lateinit var binding: SplashBinding
    private lateinit var appUpdateCoordinator: GooglePlayAppUpdateCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so the window is created with this
        // background.
        setTheme(R.style.WindowBackgroundTheme)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.lifecycleOwner = this
        binding.viewModel = splashViewModel

        splashViewModel.navigation.observe(this, Event.EventObserver(NavigateAction(this)))
        splashViewModel.deviceCompromised.observe(this, DialogAlerts.getObserver(this))

        val coordinator =
            GooglePlayAppUpdateCoordinator(splashViewModel, this, AppUpdateManagerFactory.create(this))
        lifecycle.addObserver(coordinator)
        // The field is assigned during onCreate, before any activity result can arrive.
        coordinator.startUpdateFlow()
        appUpdateCoordinator = coordinator
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The coordinator handles the results it matches, and all other results go to the
        // superclass.
        if (appUpdateCoordinator.matches(requestCode, resultCode)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
