package com.selsanex.ui.fragments.settings.interaction

import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.SettingsAppTest
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        val url = await("the page") { shadowOf(page.binding.webView).lastLoadedUrl }
        assertEquals("Terms of service", page.binding.toolbar.title)
        assertEquals(R.id.settingsWebViewFragment, host.navController.currentDestination?.id)
        assertEquals("https://surrey.library.example/terms", url.substringBefore('?'))
    }
}
