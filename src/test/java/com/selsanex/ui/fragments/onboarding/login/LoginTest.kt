package com.selsanex.ui.fragments.onboarding.login

import androidx.appcompat.widget.Toolbar
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.databinding.LoginBindingImpl
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoFragment

/** Logging in from onboarding with a library card and its PIN. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val running = ServerRule()

    /**
     * Starts the app (the splash loads the library's settings), opens login from the onboarding
     * screen, enters the card and the PIN and taps Login.
     */
    private fun logIn(card: String, pin: String): Pair<OnboardingActivity, LoginFragment> {
        val activity = MainTabs.onboarding()
        val login = MainTabs.loginScreen(activity)
        login.binding.passwordInput.setText(card)
        login.binding.emailInput.setText(pin)
        login.binding.loginButton.performClick()
        return activity to login
    }

    @Test
    fun cardAndPinOpenTheTabs() {
        val (activity, _) = logIn("29065000123456", "1234")
        assertEquals(MainActivity::class.java.name, MainTabs.nextScreen(activity)?.component?.className)
    }

    /** In landscape the login layout has its own binding: the same labels, and the card and PIN log in. */
    @Test
    @Config(qualifiers = "land")
    fun cardAndPinOpenTheTabsInLandscape() {
        val (activity, login) = logIn("29065000123456", "1234")
        assertTrue(login.binding is LoginBindingImpl)
        assertEquals(login.model.loginLabel, login.binding.loginButton.text.toString())
        assertEquals(MainActivity::class.java.name, MainTabs.nextScreen(activity)?.component?.className)
    }

    /** No library card's arrow closes login with it; a login opened again afterwards stays. */
    @Test
    fun loginOpenedAgainAfterNoLibraryCardWasClosedStays() {
        val activity = MainTabs.onboarding()
        MainTabs.loginScreen(activity).binding.syreNoButton.performClick()
        MainTabs.idle()
        val screens = activity.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!.childFragmentManager
        val toolbar = screens.fragments.filterIsInstance<SyreNoFragment>().single().requireView().findViewById<Toolbar>(R.id.toolbar)!!
        MainTabs.navigationButton(toolbar).performClick()
        MainTabs.idle()
        assertTrue(screens.fragments.none { it is LoginFragment || it is SyreNoFragment })

        // Past the Login button's guard against double taps (two seconds of the wall clock).
        Thread.sleep(2000)
        val login = MainTabs.loginScreen(activity)
        MainTabs.idle()
        assertTrue(login.isResumed && login.requireDialog().isShowing)
    }

    @Test
    fun wrongPinShowsTheErrorAndStays() {
        val (activity, login) = logIn("29065000123456", "9999")
        assertNull(MainTabs.nextScreen(activity, 300))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(false, login.model.isLoadingState.value)
    }
}
