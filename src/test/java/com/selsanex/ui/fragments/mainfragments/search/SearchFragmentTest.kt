package com.selsanex.ui.fragments.mainfragments.search

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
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

/** The search tab as the app opens it after login: catalogue search from the search field. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    /** A saved login takes the splash to the tabs; the bottom bar's search item opens the search tab. */
    private fun openSearch(): Pair<NavHostFragment, SearchFragment> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CredentialStoreImpl(context).setCredential(Credential("29065000123456", "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var intent = shadowOf(splash).nextStartedActivity
        while (intent == null) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); intent = shadowOf(splash).nextStartedActivity
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.search_navigation
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host to host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    /** A query typed and submitted lists the matching titles with the count of results. */
    @Test
    fun aSubmittedQueryListsItsTitlesWithTheCount() {
        val search = openSearch().second
        search.binding!!.inputSearchLayout.searchView.setQuery("castell", true)
        idleUntil("no results") { search.searchAdapter.bibDataList.isNotEmpty() }

        assertEquals(listOf("The Salt Road", "The Long Tide"), search.searchAdapter.bibDataList.map { it.title })
        assertEquals("1–2 of 2 results", search.binding!!.title.text.toString())
    }

    /** A query without matches shows the no-results text in place of a list. */
    @Test
    fun aQueryWithoutMatchesSaysSo() {
        val search = openSearch().second
        search.binding!!.inputSearchLayout.searchView.setQuery("zebra quilt", true)
        idleUntil("the search did not finish") { search.searchViewModel.resultsState.value is app.core.ViewState.ActionButton }

        assertTrue(search.searchAdapter.bibDataList.isEmpty())
        assertTrue(texts(search.requireView()).toString(), "No results for \"zebra quilt\"" in texts(search.requireView()))
    }
}
