/*
 * Covers onboarding's "No library card" screen. openNoCardScreen opens the onboarding activity,
 * optionally swaps in a factory that turns the web page into an empty fragment, taps the button
 * and returns the screen. It also sets activity and host for the tests. The tests check Learn
 * more's in-app page and the way back from it, the web page's switch action leading to the library
 * card screen, and Visit website leaving the app when the view model's flag is false.
 */
package com.selsanex.ui.fragments.onboarding.syreno

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SyreNoBinding2
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.shared.webview.WebViewDialogFragment
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding's "No library card" button: the screen, and its way to the library's website. */
@RunWith(RobolectricTestRunner::class)
class SyreNoTest {
    @get:Rule val running = ServerRule()

    /**
     * Both fields are assigned only in openNoCardScreen, which each test calls first.
     */
    private lateinit var activity: Activity
    private lateinit var host: NavHostFragment

    /** Onboarding, then its "No library card" button; unless [realPage], the in-app web page stands in as a plain fragment. */
    private fun openNoCardScreen(realPage: Boolean = false): SyreNoFragment {
        activity = MainTabs.onboarding()
        host = (activity as OnboardingActivity).supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment) as NavHostFragment
        // The factory must be installed before the button is tapped, since only fragments created
        // afterwards use it. Any class name ending in ".WebViewFragment" then yields a plain
        // Fragment, so navigation still lands on webViewFragment without building the real page.
        if (!realPage) host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".WebViewFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.syreNoButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is checked as the current destination before it is returned.
        assertEquals(R.id.syreNoFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.fragments.filterIsInstance<SyreNoFragment>().single()
    }

    /**
     * The screen's root view must have been inflated through data binding, or getBinding returns
     * null and the !! throws.
     */
    private fun bindingOf(screen: SyreNoFragment) = DataBindingUtil.getBinding<SyreNoBinding2>(screen.requireView())!!

    @Test
    fun learnMoreOpensTheLibrarysCardPageInTheAppAndBackReturns() {
        val screen = openNoCardScreen()
        val binding = bindingOf(screen)
        assertEquals("No library card?", binding.mTitleText.text.toString())
        assertEquals("Learn more", binding.learnMoreButton.text.toString())
        assertEquals(View.VISIBLE, binding.learnMoreButton.visibility)

        binding.learnMoreButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webViewFragment, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        // The link and titleKey arguments are what the web page uses to choose its content and
        // title.
        assertEquals(NavigationFlow.LEARN_MORE, args.getSerializable("link"))
        assertEquals("learnMore", args.getString("titleKey"))

        // Back from the page: no library card again, over onboarding.
        host.childFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().single().requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back from the web page's dialog returns to the no-card screen, whose dialog is still
        // showing.
        assertEquals(R.id.syreNoFragment, host.navController.currentDestination?.id)
        assertTrue(screen.requireDialog().isShowing)
    }

    @Test
    fun visitWebsitesPageAccountButtonOpensTheCardScreen() {
        // The real page is kept here because the test needs its toolbar menu.
        bindingOf(openNoCardScreen(realPage = true)).visitWebsiteButton.performClick()
        var page: WebViewFragment? = null
        MainTabs.await {
            // The WebViewFragment lives inside the WebViewDialogFragment's own child manager, so
            // the lookup goes two levels down and is retried until it appears.
            page = host.childFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<WebViewFragment>()?.singleOrNull()
            page != null
        }
        // The switch item's action view is clicked, not the menu item, because that view is what
        // takes the tap.
        page!!.binding!!.toolbar.menu.findItem(R.id.action_switch).actionView!!.performClick()
        MainTabs.await { host.navController.currentDestination?.id == R.id.libraryCardFragment }
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<LibraryCardFragment>().single().requireDialog().isShowing)
    }

    @Test
    fun visitWebsiteOpensTheLibrarysHomePageOutsideWhenTheLibrarySaysSo() {
        val screen = openNoCardScreen()
        // With this flag false before the tap, Visit website starts an external VIEW intent
        // instead of navigating in the app.
        screen.viewModel().shouldLearnMoreLinkOpenInternally.value = false
        val binding = bindingOf(screen)
        assertEquals("Visit website", binding.visitWebsiteButton.text.toString())

        binding.visitWebsiteButton.performClick()
        val opened = MainTabs.nextScreen(activity, 10)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://library.example/"), opened.data)
        // Leaving the app does not change the onboarding destination.
        assertEquals(R.id.syreNoFragment, host.navController.currentDestination?.id)
    }
}
