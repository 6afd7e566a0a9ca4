package com.selsanex.ui.fragments.onboarding.syreno

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SyreNoBinding2
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.viewhelpers.NavigationFlow
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn

/** Onboarding's "No library card" button: the screen, and its way to the library's website. */
@RunWith(RobolectricTestRunner::class)
class SyreNoTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun settle(activity: Activity, tries: Int): Intent? {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private lateinit var activity: Activity
    private lateinit var host: NavHostFragment

    /** Onboarding, then its "No library card" button; the in-app web page stands in as a plain fragment. */
    private fun openNoCardScreen(): SyreNoFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        activity = Robolectric.buildActivity(OnboardingActivity::class.java, settle(splash, 1000)!!).setup().get()
        host = (activity as OnboardingActivity).supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment) as NavHostFragment
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".WebViewFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.syreNoButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.syreNoFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.fragments.filterIsInstance<SyreNoFragment>().single()
    }

    private fun bindingOf(screen: SyreNoFragment) = DataBindingUtil.getBinding<SyreNoBinding2>(screen.requireView())!!

    @Test
    fun learnMoreOpensTheLibrarysCardPageInTheApp() {
        val binding = bindingOf(openNoCardScreen())
        assertEquals("No library card?", binding.mTitleText.text.toString())
        assertEquals("Learn more", binding.learnMoreButton.text.toString())
        assertEquals(View.VISIBLE, binding.learnMoreButton.visibility)

        binding.learnMoreButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webViewFragment, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(NavigationFlow.LEARN_MORE, args.getSerializable("link"))
        assertEquals("learnMore", args.getString("titleKey"))
    }

    @Test
    fun visitWebsiteOpensTheLibrarysHomePageOutsideWhenTheLibrarySaysSo() {
        val screen = openNoCardScreen()
        screen.viewModel().shouldLearnMoreLinkOpenInternally.value = false
        val binding = bindingOf(screen)
        assertEquals("Visit website", binding.visitWebsiteButton.text.toString())

        binding.visitWebsiteButton.performClick()
        val opened = settle(activity, 10)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://library.example/"), opened.data)
        assertEquals(R.id.syreNoFragment, host.navController.currentDestination?.id)
    }
}
