/*
 * Tests how DeepLinkWebClient handles main-frame links for a signed-in app. Links on the library's
 * CMS host are either routed to native destinations, which the fake router records in routed, or
 * consumed silently. Links to other hosts either load in the WebView (false) or are handed to an
 * ACTION_VIEW activity (true). The shadow Application records started activities, which is how the
 * hand-off to the browser is observed.
 */
package web.deeplink

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthTokenStore
import app.core.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Links tapped in the in-app web page: CMS links to native screens, other hosts by the whitelist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkWebClientTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val running = ServerRule()
    /**
     * Every destination the fake router receives, in order, so tests can check routed[0],
     * routed[1] and routed[2].
     */
    private val routed = mutableListOf<Any>()
    private lateinit var client: DeepLinkWebClient
    private lateinit var cms: String

    @Before
    fun setUp() {
        val app = SignedInApp(context, null)
        // A null result from reset is a precondition; any other value fails every test at setup.
        assertNull(app.holder.reset())
        // Both !! throw if the library information or its CMS URL is missing, which also fails at
        // setup; the tests build their links on this base.
        cms = app.holder.getLibraryInformation()!!.cmsUrl!!
        val router = object : DeepLinkRouter<DeepLinkDestination?> {
            override fun route(destination: Any) { routed += destination }
        }
        this.client = DeepLinkWebClient(app.preferences, router, AuthTokenStore(app.preferences), app.holder)
    }

    /**
     * Every call is a main-frame navigation in a new WebView; true means the client handled the
     * link itself.
     */
    private fun open(url: String) = client.shouldOverrideNavigation(WebView(context), Uri.parse(url), NavigationTarget.MAIN_FRAME)

    @Test
    fun libraryLinksGoToLoginSearchAndBranchScreens() {
        assertTrue(open("$cms/user/login"))
        assertTrue(open("$cms/v2/search?query=cats&searchType=keyword"))
        assertTrue(open("$cms/locations/BR2"))

        assertEquals(DeepLinkDestination.LoginDestination, routed[0])
        val search = (routed[1] as DeepLinkDestination.Search).request
        assertEquals("cats", search.query)
        assertEquals("keyword", search.searchType)
        assertEquals(DeepLinkDestination.Location("BR2"), routed[2])
    }

    @Test
    fun shelfSearchesAndOtherCmsLinksAreConsumed() {
        // A search with a shelf parameter is swallowed: it returns true, yet nothing is routed and
        // no activity starts.
        assertTrue(open("$cms/v2/search?shelf=for_later"))
        assertTrue(open("$cms/news/new-hours"))

        assertTrue(routed.isEmpty())
        assertNull(shadowOf(context as Application).nextStartedActivity)
    }

    @Test
    fun hostsOffTheWhitelistOpenInTheBrowser() {
        // library.example counts as whitelisted: false leaves the page to load in the WebView and
        // starts no browser.
        assertFalse(open("https://library.example/v2/holds"))
        assertNull(shadowOf(context as Application).nextStartedActivity)

        assertTrue(open("https://elsewhere.example/page"))
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://elsewhere.example/page", intent.dataString)
        // A host that only ends in a whitelisted name is another site
        assertTrue(open("https://mylibrary.example/page"))
        // Neither external link reached the router, so routing happens only for CMS links.
        assertTrue(routed.isEmpty())
    }
}
