package com.selsanex.ui.fragments.shared.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.viewhelpers.NavigationFlow
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn
import storage.Credential
import storage.CredentialStoreImpl

/** The in-app web page opened from home: its address, the session cookie, and a library link routed natively. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun idleUntil(tries: Int = 1000, done: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The splash logs the saved card in and starts the tabs. */
    private fun mainAfterLogin(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CredentialStoreImpl(context).setCredential(Credential("29065000123456", "1234"))
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next)
        // Home's screen is not in the build yet: its destination shows an empty fragment.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".HomeFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        return controller.setup().get()
    }

    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun homeOpensThePageWithTheSessionAndABranchLinkOpensLocations() {
        val main = mainAfterLogin()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        assertEquals(R.id.bottom_navigation_home, nav.currentDestination?.id)

        val page = server.baseUrl() + "cms/news/new-hours"
        nav.navigate(R.id.to_webview, bundleOf("titleKey" to "", "link" to NavigationFlow.WEB_CONTENT, "presenter" to Presenter.HOME,
            "values" to Arguments(hashMapOf("url" to page, "title" to "New hours")), "isDismissAvailable" to true))
        var fragment: WebViewFragment? = null
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.also { fragment = it } != null }
        val webView = fragment!!.binding!!.webView
        idleUntil { shadowOf(webView).lastLoadedUrl != null }

        // The app adds the patron's locale to every page address.
        assertEquals("$page?locale=en-US", shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(server.baseUrl()).orEmpty().contains("session="))
        assertEquals("New hours", fragment!!.webViewModel.titleLiveData.value)

        // A branch link on the library's own host goes to the locations tab, on that branch.
        val branch = "https://" + Uri.parse(server.baseUrl()).host + "/cms/locations/BR2"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link(branch)))
        idleUntil { nav.currentDestination?.id == R.id.locationsFragment }
        assertEquals(R.id.locationsFragment, nav.currentDestination?.id)
        assertEquals("BR2", nav.currentBackStackEntry?.arguments?.getString("locationId"))
    }
}
