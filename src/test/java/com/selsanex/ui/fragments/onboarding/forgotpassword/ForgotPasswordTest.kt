package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn

/** Asking for a new PIN from the login screen: the library knows the card, or it doesn't. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun settle(activity: Activity, tries: Int): Intent? {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private val destinations = mutableListOf<Int>()

    /**
     * Starts the app, goes to login, then to forgot password, and submits the barcode; the
     * destinations shown are recorded.
     */
    private fun openForgotPassword(): Pair<Activity, NavHostFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, settle(splash, 1000)!!).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
        (host as NavHostFragment).navController.addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single().binding.forgotPinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host
    }

    private fun requestReset(barcode: String): Fragment {
        val (activity, host) = openForgotPassword()
        val forgot = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        forgot.binding.emailInput.setText(barcode)
        forgot.binding.continueButton.performClick()
        settle(activity, 300)
        return host
    }

    @Test
    fun knownCardShowsTheSuccessScreen() {
        requestReset("29065000123456")
        assertTrue(R.id.forgotPasswordSuccessFragment in destinations)
    }

    @Test
    fun unknownCardShowsTheErrorAndStays() {
        val host = requestReset("11111111111111")
        assertTrue(R.id.forgotPasswordSuccessFragment !in destinations)
        val forgot = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        assertTrue(forgot.parentFragmentManager.fragments.any { it is AlertDialogFragment })
        assertEquals(false, forgot.viewModel.isLoadingState.value)
    }

    /** The screen's binding follows its view model: the button needs a barcode, the spinner follows the loading state. */
    @Test
    fun bindingRefreshesWhenItsLiveDataChanges() {
        val forgot = openForgotPassword().second.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        assertEquals(false, forgot.binding.continueButton.isEnabled)
        forgot.binding.emailInput.setText("29065000123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, forgot.binding.continueButton.isEnabled)
        forgot.viewModel._isLoading.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, forgot.binding.progressBar.visibility)
        assertEquals(false, forgot.binding.continueButton.isEnabled)
        forgot.viewModel._isLoading.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, forgot.binding.progressBar.visibility)
    }
}
