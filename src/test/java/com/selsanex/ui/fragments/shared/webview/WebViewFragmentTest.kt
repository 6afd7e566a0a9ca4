/*
 * Tests WebViewFragment opened from home inside MainActivity: the address it loads, the session
 * cookie, how shouldOverrideUrlLoading routes links, downloads, back, share and the account
 * avatar. mainAfterLogin builds the activity from a saved login intent, with a fragment factory
 * that puts empty fragments in place of home and search. openPage navigates to the web view
 * destination and waits until the page is attached and has loaded. Tests then drive the web view
 * through its Robolectric shadow, calling its client and listeners directly with requests made by
 * link. They check the nav controller's destination and the intents that were started.
 */
package com.selsanex.ui.fragments.shared.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page opened from home: its address, the session cookie, and a library link routed natively. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    @get:Rule val running = ServerRule()
    private val server get() = running.server

    /** The splash logs the saved card in and starts the tabs. */
    private fun mainAfterLogin(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainTabs.savedLoginIntent())
        // Home's screen is not in the build yet: its destination shows an empty fragment.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // The factory is set before setup() creates the activity's fragments, otherwise the
            // real classes would already be built. Matching on the class name's suffix catches
            // both screens whatever their package.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".HomeFragment") || className.endsWith(".SearchFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        return controller.setup().get()
    }

    /**
     * A main-frame GET with a user gesture and no headers. The client uses it to decide how to
     * route the URL.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Opens a CMS page from home as a web content card does; returns the nav controller and the page. */
    private fun openPage(main: MainActivity, path: String = "cms/news/new-hours", flow: NavigationFlow = NavigationFlow.WEB_CONTENT): Pair<androidx.navigation.NavController, WebViewFragment> {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The arguments are the test server's page URL, a title, HOME as presenter and dismissal
        // allowed. flow picks the page's variant; for example, SHELVES_DEFAULT shows the avatar.
        host.navController.navigate(R.id.to_webview, bundleOf("titleKey" to "", "link" to flow, "presenter" to Presenter.HOME,
            "values" to Arguments(hashMapOf("url" to server.baseUrl() + path, "title" to "New hours")), "isDismissAvailable" to true))
        var fragment: WebViewFragment? = null
        // The first wait finds the fragment once navigation attaches it. The second waits until
        // its web view has been asked to load something.
        MainTabs.await { host.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.also { fragment = it } != null }
        MainTabs.await { shadowOf(fragment!!.binding!!.webView).lastLoadedUrl != null }
        return host.navController to fragment!!
    }

    /**
     * Builds https links on the test server's own host under /cms, so the client treats them as
     * the library's links.
     */
    private fun cms() = "https://" + Uri.parse(server.baseUrl()).host + "/cms"

    @Test
    fun aLoginLinkLogsThePageInAgainAndASearchLinkOpensSearch() {
        val (nav, page) = openPage(mainAfterLogin())
        val webView = page.binding!!.webView
        // Cookies are cleared first, so a session cookie seen afterwards can only have come from
        // handling the login link.
        CookieManager.getInstance().removeAllCookies(null)
        // true means the client handled the link itself instead of letting the web view load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link(cms() + "/user/login")))
        MainTabs.await { CookieManager.getInstance().getCookie(server.baseUrl()).orEmpty().contains("session=") }
        assertTrue(CookieManager.getInstance().getCookie(server.baseUrl()).orEmpty().contains("session="))

        // A CMS search link goes to the native search destination, and its query, cats, reaches
        // the SearchRequest argument.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link(cms() + "/v2/search?query=cats&searchType=keyword")))
        MainTabs.await { nav.currentDestination?.id == R.id.searchFragment }
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
        assertEquals("cats", nav.currentBackStackEntry?.arguments?.getParcelable<com.selsanex.core.datamodels.requestmodel.SearchRequest>("request")?.query)
    }

    @Test
    fun aLinkOffTheLibrarysHostsOpensTheBrowser() {
        val main = mainAfterLogin()
        val webView = openPage(main).second.binding!!.webView
        // A link to any other host is handed to the system as an ACTION_VIEW intent carrying the
        // same URL.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link("https://elsewhere.example/page")))
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://elsewhere.example/page", intent.dataString)
    }

    @Test
    fun aDownloadIsQueuedAndItsEndIsAnnounced() {
        val main = mainAfterLogin()
        val page = openPage(main).second
        val file = server.baseUrl() + "cms/files/guide.pdf"
        // The download listener is called directly with a PDF mimetype and a length of 10. Exactly
        // one request for that URL must be queued.
        shadowOf(page.binding!!.webView).downloadListener.onDownloadStart(file, "", "", "application/pdf", 10)
        val downloads = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(file), shadowOf(downloads.getRequest(0)).uri)

        // The completion broadcast for download id 0 must put a Download completed text somewhere
        // in the window's views.
        main.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        MainTabs.await { MainTabs.texts(main.window.decorView).contains("Download completed") }
        assertTrue(MainTabs.texts(main.window.decorView).contains("Download completed"))
    }

    @Test
    fun beforeAndroid13ADownloadAsksForStorageFirst() {
        val main = mainAfterLogin()
        val page = openPage(main).second
        // SDK_INT is forced to 32, which is below Android 13's 33, so the storage permission path
        // runs. The finally block resets it even if the call throws.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 32)
        try {
            page.downloadWithPermission(server.baseUrl() + "cms/files/guide.pdf")
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 35)
        }
        // Only WRITE_EXTERNAL_STORAGE is requested, and nothing is queued while that permission is
        // pending.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        assertEquals(0, shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager).requestCount)
    }

    @Test
    fun backStepsThroughThePagesHistoryThenLeavesAndShareSendsTheShownPage() {
        val main = mainAfterLogin()
        val (nav, page) = openPage(main)
        val webView = page.binding!!.webView
        val shared = cms() + "/list/share/42"
        // onPageStarted with another URL makes it the shown page, which share must send instead of
        // the URL first opened.
        shadowOf(webView).webViewClient.onPageStarted(webView, shared, null)
        val share = page.binding!!.toolbar.menu.findItem(R.id.action_share)
        assertTrue(share.isVisible)
        // performIdentifierAction runs the share item's handler without a click, and the activity
        // started is a chooser wrapping the share intent.
        page.binding!!.toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The page shown, not the one first opened
        assertEquals(shared, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Two history entries give the web view a page to go back to. The first back press must
        // call goBack once and keep the page as the destination.
        shadowOf(webView).pushEntryToHistory(shared)
        shadowOf(webView).pushEntryToHistory(webView.url)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.webViewFragment, nav.currentDestination?.id)
        // With canGoBack false, the next back press leaves the page and returns to home.
        shadowOf(webView).setCanGoBack(false)
        main.onBackPressedDispatcher.onBackPressed()
        MainTabs.await { nav.currentDestination?.id == R.id.bottom_navigation_home }
        assertEquals(R.id.bottom_navigation_home, nav.currentDestination?.id)
    }

    @Test
    fun theAccountAvatarOpensTheCardScreenWhereACardIsAddedByALoginWithItsLinks() {
        // Web content pages show no avatar; a shelf page does.
        val (nav, page) = openPage(mainAfterLogin(), flow = NavigationFlow.SHELVES_DEFAULT)
        // On a shelf page, action_switch is visible, and its action view opens the card screen.
        val avatar = page.binding!!.toolbar.menu.findItem(R.id.action_switch)
        assertTrue(avatar.isVisible)
        avatar.actionView!!.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.libraryCardFragment }
        val cards = (page.parentFragmentManager.fragments.filterIsInstance<com.selsanex.ui.fragments.librarycard.LibraryCardFragment>().single())
        MainTabs.await { cards.viewModel.cards.value?.isNotEmpty() == true }
        assertEquals("29065000123456", cards.viewModel.cards.value!!.single().barcode)
        // The card screen's presenter argument is WEBVIEW, which shows it was opened over the
        // page.
        assertEquals(Presenter.WEBVIEW, nav.currentBackStackEntry?.arguments?.getSerializable("presenter"))

        // Adding a card there is a login over the page.
        cards.binding.primaryButton!!.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.webLoginFragment }
        assertEquals(R.id.webLoginFragment, nav.currentDestination?.id)

        // Its Forgot password? and No library card open their screens over it; the reset's success goes back to the card screen.
        val screens = page.parentFragmentManager
        // A local function, so each call finds the LoginFragment attached at that moment. single()
        // fails if there is none or more than one.
        fun login() = screens.fragments.filterIsInstance<com.selsanex.ui.fragments.onboarding.login.LoginFragment>().single()
        login().binding.forgotPinButton.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.webForgotPasswordFragment }
        val forgot = screens.fragments.filterIsInstance<com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment>().single()
        // The barcode goes into the email input, and continue must reach the success screen.
        forgot.binding.emailInput.setText("29065000123456")
        forgot.binding.continueButton.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.webForgotPasswordSuccessFragment }
        val success = screens.fragments.filterIsInstance<com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment>().single()
        // The success dialog's Back to add card returns to libraryCardFragment, and the card
        // screen's dialog must still be showing.
        MainTabs.shownView(success.requireDialog().window!!.decorView, "Back to add card")!!.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.libraryCardFragment }
        assertTrue(cards.requireDialog().isShowing)
        cards.binding.primaryButton!!.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.webLoginFragment }
        // A second visit to the login screen takes the No library card path, which must show
        // SyreNoFragment's dialog.
        login().binding.syreNoButton.performClick()
        MainTabs.await { nav.currentDestination?.id == R.id.webSyreNoFragment }
        assertTrue(screens.fragments.filterIsInstance<com.selsanex.ui.fragments.onboarding.syreno.SyreNoFragment>().single().requireDialog().isShowing)
    }

    @Test
    fun homeOpensThePageWithTheSessionAndABranchLinkOpensLocations() {
        val main = mainAfterLogin()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        // The saved login has already carried the app past the splash, so home is the current
        // destination before navigating.
        assertEquals(R.id.bottom_navigation_home, nav.currentDestination?.id)

        val page = server.baseUrl() + "cms/news/new-hours"
        nav.navigate(R.id.to_webview, bundleOf("titleKey" to "", "link" to NavigationFlow.WEB_CONTENT, "presenter" to Presenter.HOME,
            "values" to Arguments(hashMapOf("url" to page, "title" to "New hours")), "isDismissAvailable" to true))
        var fragment: WebViewFragment? = null
        MainTabs.await { host.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.also { fragment = it } != null }
        val webView = fragment!!.binding!!.webView
        MainTabs.await { shadowOf(webView).lastLoadedUrl != null }

        // The app adds the patron's locale to every page address.
        assertEquals("$page?locale=en-US", shadowOf(webView).lastLoadedUrl)
        // The session cookie for the server's host must already be set once the page has loaded.
        assertTrue(CookieManager.getInstance().getCookie(server.baseUrl()).orEmpty().contains("session="))
        assertEquals("New hours", fragment!!.webViewModel.titleLiveData.value)

        // A branch link on the library's own host opens that branch's detail.
        val branch = "https://" + Uri.parse(server.baseUrl()).host + "/cms/locations/BR2"
        // A /cms/locations link on the library's host opens linkedLocationDetailFragment. The last
        // path part, BR2, is passed as locationId.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link(branch)))
        MainTabs.await { nav.currentDestination?.id == R.id.linkedLocationDetailFragment }
        assertEquals(R.id.linkedLocationDetailFragment, nav.currentDestination?.id)
        assertEquals("BR2", nav.currentBackStackEntry?.arguments?.getString("locationId"))
    }
}
