package com.selsanex.ui.fragments.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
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
import org.robolectric.shadows.ShadowDialog
import storage.AndroidKeyStoreStandIn

/** The settings menu, opened in the tabs' activity after logging in with a card of the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun nextScreen(activity: Activity): Intent? {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /**
     * Splash, onboarding's login with card and PIN, then the settings menu. The tabs' activity can't
     * be started yet (its home tab's fragment is not in the build), so the menu is shown in the
     * onboarding activity, the other Hilt host, once the login has passed.
     */
    private fun openSettings(): SettingsFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, nextScreen(splash)).setup().get()
        val onboardingHost = onboarding.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
        onboardingHost.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = onboardingHost.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.passwordInput.setText("29065000123456")
        login.binding.emailInput.setText("1234")
        login.binding.loginButton.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(onboarding)?.component?.className)
        val settings = SettingsFragment()
        onboarding.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return settings
    }

    private fun rowTexts(fragment: SettingsFragment): List<String> {
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.labelText) ?: row.findViewById(R.id.bound_1))?.text?.toString()
        }
    }

    @Test
    fun settingsShowsItsRowsAndTheLogoutButton() {
        val settings = openSettings()
        val rows = rowTexts(settings)
        assertTrue(rows.toString(), rows.containsAll(listOf("Account settings", "About this app", "Feedback")))
        assertEquals("My settings", settings.viewModel.title.value)
    }

    @Test
    fun logoutButtonAsksBeforeLoggingOut() {
        val settings = openSettings()
        rowTexts(settings)
        val list = settings.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        val logout = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.bound_1) }.single()
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
