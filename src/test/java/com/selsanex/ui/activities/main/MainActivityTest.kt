/*
 * Drives MainActivity, opened with a saved-login intent against ServerRule's server. It checks the
 * return-after-background rule, the five bottom tabs, and the contrast of the bar titles. The
 * timeout tests stop the activity, move lastPausedAt back, and restart it to see whether the
 * splash is started.
 */
package com.selsanex.ui.activities.main

import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storage.Credential
import storage.CredentialStoreImpl
import java.util.Date

/** The five-tab shell as the splash opens it after a saved login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each test gets a running server for the saved login to use.
     */
    @get:Rule val running = ServerRule()

    private fun openMain(): ActivityController<MainActivity> {
        // The intent carries the barcode and PIN the activity logs in with, as it does when the
        // splash hands over.
        val intent = MainTabs.savedLoginIntent("29065000123456", "1234")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Back from the background after more than 30 minutes, the app starts again at the splash. */
    @Test
    fun returnAfterHalfAnHourGoesBackToTheSplash() {
        val main = openMain()
        // The activity goes to the background before the pause time is rewritten.
        main.pause().stop()
        // The pause is moved 31 minutes into the past, over the limit.
        main.get().lastPausedAt = Date(System.currentTimeMillis() - 31 * 60 * 1000L)
        // Starting again makes the activity compare the current time with lastPausedAt.
        main.start()
        assertEquals(SplashActivity::class.java.name, shadowOf(main.get()).nextStartedActivity?.component?.className)
    }

    /** Up to 30 minutes away (30 min 59 s included) the tabs stay. */
    @Test
    fun shortReturnStaysInTheTabs() {
        val main = openMain()
        main.pause().stop()
        // Here the pause is 30 min 50 s back, under the 31 minutes of the test before, so nothing
        // is started.
        main.get().lastPausedAt = Date(System.currentTimeMillis() - (30 * 60 + 50) * 1000L)
        main.start()
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    /** The bottom menu holds the five tabs, titled from the library's strings; each opens its own first screen. */
    @Test
    fun fiveTabsEachOpenTheirScreen() {
        // visible() attaches the activity to a window so the menu and host fragment are shown.
        val main = openMain().visible().get()
        val menu = main.binding.bottomNavigation.menu
        assertEquals(listOf("Home", "Borrowing", "Search", "Shelves", "Locations"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Home comes last, so the loop also checks going back to the first tab from another one.
        for (tab in listOf(R.id.my_borrowing_navigation, R.id.search_navigation, R.id.my_shelves_navigation, R.id.locations_navigation, R.id.home_navigation)) {
            main.binding.bottomNavigation.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            val shown = host.navController.currentDestination as FragmentNavigator.Destination
            // Each tab's menu id is the id of the nested navigation graph that holds the shown
            // destination.
            assertEquals(tab, shown.parent?.id)
            // The fragment on screen must be of the destination's class, meaning the tab opened
            // its first screen and not a leftover one.
            assertEquals(shown.className, host.childFragmentManager.primaryNavigationFragment?.javaClass?.name)
        }
    }

    /** The titles on the Borrowing, Shelves and Locations bars read against the bar (contrast 4.5 or more). */
    @Test
    fun barTitlesAreReadableOnTheirBars() {
        val tabs = MainTabs()
        mapOf(R.id.my_borrowing_navigation to listOf("My Borrowing"), R.id.my_shelves_navigation to listOf("My Shelves"),
            R.id.locations_navigation to listOf("Locations", "Filters")).forEach { (tab, titles) ->
            tabs.activity.binding.bottomNavigation.selectedItemId = tab
            titles.forEach { title ->
                val text = SignedInApp.awaitMain(title) { tabs.host.childFragmentManager.primaryNavigationFragment?.view?.let { MainTabs.shownView(it, title) } } as TextView
                var bar = text.parent as View
                // This walks up the parents to the AppBarLayout that holds the title.
                while (bar !is AppBarLayout) bar = bar.parent as View
                // The bar colour comes from a ColorDrawable or, failing that, from a
                // MaterialShapeDrawable's fill.
                val color = (bar.background as? ColorDrawable)?.color ?: (bar.background as MaterialShapeDrawable).fillColor!!.defaultColor
                // 4.5 is the WCAG AA contrast minimum for normal text. The title is the message,
                // so a failure names the bar.
                assertTrue(title, ColorUtils.calculateContrast(text.currentTextColor, color) >= 4.5)
            }
        }
    }
}
