package com.selsanex.ui.fragments.mainfragments.home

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

/** The home tab as the app opens it after login: the dashboard's sections on screen. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A saved login takes the splash to the tabs; returns the home tab once its sections are listed. */
    private fun openHome(): Pair<NavHostFragment, HomeFragment> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CredentialStoreImpl(context).setCredential(Credential("29065000123456", "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var intent = shadowOf(splash).nextStartedActivity
        while (intent == null) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); intent = shadowOf(splash).nextStartedActivity
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((home.fragmentBinding?.itemList?.adapter?.itemCount ?: 0) > 0) return host to home
            Thread.sleep(10)
        }
        return host to home
    }

    @Test
    fun homeTabShowsTheDashboardSections() {
        val list = openHome().second.fragmentBinding!!.itemList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(list)
        assertTrue(shown.toString(), list.adapter!!.itemCount >= 4)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cedar and Stone", "Toddler Storytime", "Staff picks: cozy reads", "Library website")))
    }

    /** The footer's card button opens the library card screen. */
    @Test
    fun footerCardButtonOpensTheCard() {
        val (host, home) = openHome()
        home.fragmentBinding!!.footer.libraryCardImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.libraryCardFragment, host.navController.currentDestination?.id)
    }

    /** The footer's messages button opens the library messages. */
    @Test
    fun footerMessagesButtonOpensTheMessages() {
        val (host, home) = openHome()
        home.fragmentBinding!!.footer.libraryMessageImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeLibraryMessageList, host.navController.currentDestination?.id)
    }
}
