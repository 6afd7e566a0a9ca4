/*
 * Launches SplashActivity against the rule's server and checks where it routes. A patron with no
 * saved login goes to onboarding, and a saved login goes to main. No screen starts while the
 * rooted-device dialog or the maintenance message is up. MainTabs.nextScreen reads the activity
 * the splash started, and a null result means none started. One test also renders onboarding under
 * native graphics to measure its page-indicator dots.
 */
package com.selsanex.ui.activities.splash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The splash: the library's settings, the saved login, and the route it takes from there. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val running = ServerRule()
    private val server get() = running.server

    @Test
    fun newPatronGoesToOnboarding() {
        // No credential is stored in this test, so the splash takes the new-patron route and
        // finishes itself.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java.name, MainTabs.nextScreen(splash)?.component?.className)
        assertTrue(splash.isFinishing)
    }

    /** Onboarding opens with a dot for each of its four pages, before any page is turned. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onboardingOpensWithADotForEachPage() {
        // The nav host is found by id on a fresh onboarding activity. Idling lets its start
        // destination attach before its child fragments are read.
        val host = MainTabs.onboarding().supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
        MainTabs.idle()
        val tabs = host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.tabLayout
        // The list of widths is printed if the check fails. It must have exactly four entries,
        // each at most 12 wide.
        MainTabs.dotWidths(tabs).let { assertTrue(it.toString(), it.size == 4 && it.all { width -> width <= 12 }) }
    }

    @Test
    fun savedLoginGoesToMain() {
        assertEquals(MainActivity::class.java.name, MainTabs.savedLoginIntent().component?.className)
    }

    @Test
    fun rootedDeviceIsStoppedWithTheNonCompliantDialog() {
        // The test-keys build tag is what puts the splash on its rooted-device path in this test.
        ShadowBuild.setTags("test-keys")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Null here means the splash started nothing while the dialog was showing.
        assertNull(MainTabs.nextScreen(splash, 100))
        (dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }

    /**
     * A view that is not visible hides its whole subtree, so text inside a gone layout is not
     * counted. TextViews give their text, and groups recurse through their children.
     */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** During the library's maintenance the splash says so, and its button tries again once it is over. */
    @Test
    fun maintenanceShowsItsMessageAndTheButtonTriesAgain() {
        // Maintenance is switched on before the splash is built, so it applies from the first
        // launch.
        server.setMaintenance(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(MainTabs.nextScreen(splash, 100))
        val root = splash.findViewById<View>(android.R.id.content)!!
        // Equality with a one-element list means the message must be the only visible text on
        // screen.
        assertEquals(listOf("The service is down for maintenance. Please try again later."), shownTexts(root))
        // Maintenance is cleared before the click, so the retry goes through and takes the
        // new-patron route to onboarding.
        server.setMaintenance(false)
        splash.findViewById<View>(R.id.primaryButton)!!.performClick()
        assertEquals(OnboardingActivity::class.java.name, MainTabs.nextScreen(splash)?.component?.className)
    }
}
