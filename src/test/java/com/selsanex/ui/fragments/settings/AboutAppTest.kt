/*
 * Walks from home into settings and then to the About this app screen, using the base class's
 * openSettings, clickRow and top helpers. One test opens the version screen and presses its
 * toolbar's navigation button, which must return the nav controller to the about screen. The other
 * reads the help text that the about screen's view model publishes.
 */
package com.selsanex.ui.fragments.settings

import com.selsanex.ui.fragments.mainfragments.MainTabs
import androidx.appcompat.widget.Toolbar
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** About this app, from the settings menu, and its version screen. */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest : SettingsAppTest() {

    @Test
    fun aboutThisAppListsItsRowsAndOpensTheVersionWhoseArrowReturns() {
        clickRow(openSettings(), "About this app")
        clickRow(top<AboutAppFragment>(), "App version")

        val version = texts(top<AppVersionFragment>().requireView())
        // The version is looked for among every text the screen shows, so its place in the layout
        // does not matter. On failure, the message lists all the texts found.
        assertTrue(version.toString(), "Version 2.10.1" in version)
        assertEquals(R.id.appVersionFragment, host.navController.currentDestination?.id)

        val toolbar = top<AppVersionFragment>().requireView().findViewById<Toolbar>(R.id.toolbar)!!
        MainTabs.navigationButton(toolbar).performClick()
        idle()
        assertEquals(R.id.aboutAppFragment, host.navController.currentDestination?.id)
        // isFinishing stays false, which shows that the arrow popped one destination rather than
        // closing the activity.
        assertFalse(host.requireActivity().isFinishing)
    }

    /** The help page fills the library's name, the app's name and the platform into its text. */
    @Test
    fun helpPageNamesTheLibraryTheAppAndThePlatform() {
        clickRow(openSettings(), "About this app")
        // The text is read straight from the view model's LiveData. The !! fails the test if no
        // help text is set by the time the about screen is on top.
        val help = top<AboutAppFragment>().viewModel.helpText.value!!
        assertTrue(help, help.contains("<main><h1>Help</h1><p>For help with Surrey Libraries on Android, please contact Surrey Libraries.</p></main>"))
    }
}
