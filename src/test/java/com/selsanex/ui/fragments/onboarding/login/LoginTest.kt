package com.selsanex.ui.fragments.onboarding.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.splash.SplashActivity
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.AndroidKeyStoreStandIn

/** Logging in from onboarding with a library card and its PIN. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun nextScreen(activity: Activity, tries: Int): Intent? {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /**
     * Starts the app (the splash loads the library's settings), opens login from the onboarding
     * screen, enters the card and the PIN and taps Login.
     */
    private fun logIn(card: String, pin: String): Pair<OnboardingActivity, LoginFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val onboardingIntent = nextScreen(splash, 1000)!!
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
        val onboarding = host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
        onboarding.binding.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.passwordInput.setText(card)
        login.binding.emailInput.setText(pin)
        login.binding.loginButton.performClick()
        return activity to login
    }

    @Test
    fun cardAndPinOpenTheTabs() {
        val (activity, _) = logIn("29065000123456", "1234")
        assertEquals(MainActivity::class.java.name, nextScreen(activity, 1000)?.component?.className)
    }

    @Test
    fun wrongPinShowsTheErrorAndStays() {
        val (activity, login) = logIn("29065000123456", "9999")
        assertNull(nextScreen(activity, 300))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(false, login.model.isLoadingState.value)
    }

    @Test
    fun emptyPinIsRefusedWithoutLoggingIn() {
        val (activity, login) = logIn("29065000123456", "")
        assertNull(nextScreen(activity, 100))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(false, login.model.isLoadingState.value)
    }
}
