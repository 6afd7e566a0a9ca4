/*
 * Covers settings rows that lead to SettingsWebViewFragment. The terms row under About this app
 * must load the terms page with the right toolbar title. Account settings shows a toolbar switch
 * item that opens an account sheet, and that sheet must be gone once the activity is paused and
 * stopped. The second test builds its own visible MainActivity and logs in a second card first, so
 * the switch item is shown.
 */
package com.selsanex.ui.fragments.settings.interaction

import app.librarycard.CardApp.Companion.SECOND_CARD
import app.userswitch.UserSwitchFragment
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.settings.SettingsAppTest
import com.selsanex.ui.fragments.settings.SettingsFragment
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About this app's web rows open the library's page in the app. */
@RunWith(RobolectricTestRunner::class)
class SettingsWebViewTest : SettingsAppTest() {

    @Test
    fun termsRowOpensTheLibrarysTermsPage() {
        clickRow(openSettings(), "About this app")
        clickRow(top<AboutAppFragment>(), "Terms of service")
        val page = top<SettingsWebViewFragment>()
        // lastLoadedUrl stays null until the web view is asked to load, so await keeps idling.
        // Only the part before '?' is compared, which leaves any added query out of the check.
        val url = await("the page") { shadowOf(page.binding.webView).lastLoadedUrl }
        assertEquals("Terms of service", page.binding.toolbar.title)
        assertEquals(R.id.settingsWebViewFragment, host.navController.currentDestination?.id)
        assertEquals("https://surrey.library.example/terms", url.substringBefore('?'))
    }

    /** With two cards, the account settings page's account sheet open, then the app sent to the background: the sheet closes, no crash. */
    @Test
    fun accountSheetClosesWhenTheAppGoesToTheBackground() {
        // The activity is built here, not through openHome, so the test keeps its controller and
        // can pause and stop it later.
        val app = Robolectric.buildActivity(MainActivity::class.java, MainTabs.savedLoginIntent()).setup().visible()
        host = MainTabs(app.get()).host
        runBlocking { app.get().userSessionManager.login(SECOND_CARD.first, SECOND_CARD.second, NavigationTransition.FROM_LIBRARY_CARD) }
        top<HomeFragment>().fragmentBinding!!.footer.settingsImageButton.performClick()
        clickRow(top<SettingsFragment>(), "Account settings")
        val page = top<SettingsWebViewFragment>()
        val switch = page.getSwitchMenuItem(page.binding.toolbar)
        assertTrue(switch.isVisible)
        switch.actionView!!.performClick()
        val sheet = await("the account sheet") { page.childFragmentManager.fragments.filterIsInstance<UserSwitchFragment>().firstOrNull() }
        // Pausing and then stopping takes the activity to the background. After idling, the sheet
        // must no longer be added.
        app.pause().stop()
        idle()
        assertFalse(sheet.isAdded)
    }
}
