/*
 * Walks the forgot-PIN flow from onboarding's login screen under Robolectric. openForgotPassword
 * records every destination the onboarding NavHost visits, then taps Forgot PIN. requestReset
 * builds on it by entering a barcode and submitting. The tests check where a known or unknown card
 * leads, that back from the form or the success screen returns to a showing login dialog, and that
 * the form's button and spinner follow its view model.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/** Asking for a new PIN from the login screen: the library knows the card, or it doesn't. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule val running = ServerRule()

    /**
     * JUnit builds a fresh instance for each test, so this list starts empty in every test.
     */
    private val destinations = mutableListOf<Int>()

    /**
     * Starts the app, goes to login, then to forgot password, and submits the barcode; the
     * destinations shown are recorded.
     */
    private fun openForgotPassword(): Pair<Activity, NavHostFragment> {
        val activity = MainTabs.onboarding()
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
        (host as NavHostFragment).navController.addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        // The listener is added before the tap, so the forgot-password destination itself is
        // recorded.
        MainTabs.loginScreen(activity).binding.forgotPinButton.performClick()
        // Draining the main looper completes the navigation before the form fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host
    }

    private fun requestReset(barcode: String): Fragment {
        val (activity, host) = openForgotPassword()
        val forgot = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        // The card barcode goes into the field named emailInput.
        forgot.binding.emailInput.setText(barcode)
        forgot.binding.continueButton.performClick()
        // Its result is dropped; what follows reads only host and the recorded destinations.
        MainTabs.nextScreen(activity, 300)
        // Returned as a Fragment, so callers cast it to NavHostFragment where they need its
        // navController.
        return host
    }

    @Test
    fun knownCardShowsTheSuccessScreen() {
        val host = requestReset("29065000123456") as NavHostFragment
        // Checking destinations shows the success screen was reached at some point; the next
        // assertion shows it is still current.
        assertTrue(R.id.forgotPasswordSuccessFragment in destinations)
        // It stays, over login, until the patron closes it.
        assertEquals(R.id.forgotPasswordSuccessFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordSuccessFragment>().single().isResumed)
        // Login is the entry just beneath the success screen.
        assertEquals(R.id.loginFragment2, host.navController.previousBackStackEntry?.destination?.id)
    }

    /** Back from the success screen is login again, which stays. */
    @Test
    fun backFromTheSuccessScreenReturnsToLogin() {
        val host = requestReset("29065000123456") as NavHostFragment
        host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordSuccessFragment>().single().requireDialog().onBackPressed()
        // Fifty drains let the dialog's dismissal and the navigation it triggers finish before the
        // destination is read.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.loginFragment2, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireDialog().isShowing)
    }

    /** The form's card field carries its label; back from the form is login again. */
    @Test
    fun backFromTheFormReturnsToLogin() {
        val host = openForgotPassword().second
        val forgot = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        // The identity check makes sure the hint belongs to the layout that wraps the very field
        // the tests type into.
        assertTrue(forgot.binding.emailLayout.editText === forgot.binding.emailInput && !forgot.binding.emailLayout.hint.isNullOrBlank())
        forgot.requireDialog().onBackPressed()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.loginFragment2, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireDialog().isShowing)
    }

    @Test
    fun unknownCardShowsTheErrorAndStays() {
        val host = requestReset("11111111111111")
        // The success screen must never have been visited, not just be absent now.
        assertTrue(R.id.forgotPasswordSuccessFragment !in destinations)
        val forgot = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        // The error dialog is added to the same fragment manager as the form.
        assertTrue(forgot.parentFragmentManager.fragments.any { it is AlertDialogFragment })
        // Loading must end false after the refusal, or the form would stay blocked.
        assertEquals(false, forgot.viewModel.isLoadingState.value)
    }

    /** The screen's binding follows its view model: the button needs a barcode, the spinner follows the loading state. */
    @Test
    fun bindingRefreshesWhenItsLiveDataChanges() {
        val forgot = openForgotPassword().second.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        // The button starts disabled, because the field is empty.
        assertEquals(false, forgot.binding.continueButton.isEnabled)
        forgot.binding.emailInput.setText("29065000123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, forgot.binding.continueButton.isEnabled)
        // Setting the backing _isLoading directly drives the loading state without a request; each
        // change needs a looper drain before the binding reflects it.
        forgot.viewModel._isLoading.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, forgot.binding.progressBar.visibility)
        // While loading, the button is disabled even though a barcode is entered.
        assertEquals(false, forgot.binding.continueButton.isEnabled)
        forgot.viewModel._isLoading.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, forgot.binding.progressBar.visibility)
    }
}
