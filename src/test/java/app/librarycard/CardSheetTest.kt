package app.librarycard

import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import libraryserver.LibraryServer
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.AndroidKeyStoreStandIn
import storage.Credential
import storage.CredentialStoreImpl

/**
 * The card screen opened from the app's home tab, and the card's sheet from its page. Waits here
 * until HomeFragment (home_navigation's start destination) is in the build: MainActivity can't start
 * without it (passes with the start destination in place).
 */
@RunWith(RobolectricTestRunner::class)
class CardSheetTest {
    private lateinit var server: LibraryServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun settle(until: () -> Boolean = { false }) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * The splash logs the saved card in and opens the tabs, a second card is added (a login from
     * the card screen), and home opens the card screen.
     */
    private fun cardScreen(): LibraryCardFragment {
        CredentialStoreImpl(ApplicationProvider.getApplicationContext<Context>())
            .setCredential(Credential(FIRST, "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var mainIntent: android.content.Intent? = null
        settle { shadowOf(splash).nextStartedActivity?.also { mainIntent = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        runBlocking { main.userSessionManager.login(SECOND, "4321", NavigationTransition.FROM_LIBRARY_CARD) }
        main.navController.navigate(R.id.to_library_card, bundleOf("presenter" to Presenter.HOME))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var screen: LibraryCardFragment? = null
        settle {
            screen = host.childFragmentManager.fragments.filterIsInstance<LibraryCardFragment>().firstOrNull()
            screen?.childFragmentManager?.fragments?.any { it is AccountSwitchFragment && it.isResumed } == true
        }
        return screen!!
    }

    /** The second card's page, and its sheet opened from the page's use row. */
    private fun secondCardSheet(screen: LibraryCardFragment): CardSheetFragment {
        screen.binding.pager.currentItem = 1
        var page: AccountSwitchFragment? = null
        settle {
            page = screen.childFragmentManager.fragments.filterIsInstance<AccountSwitchFragment>()
                .firstOrNull { it.libraryCard?.barcode == SECOND && it.isResumed }
            page != null
        }
        page!!.requireView().findViewById<android.view.View>(R.id.selectLayout)!!.performClick()
        settle()
        return page!!.childFragmentManager.fragments.filterIsInstance<CardSheetFragment>().single()
    }

    @Test
    fun usingACardFromItsSheetMakesItTheCardInUse() {
        val screen = cardScreen()
        val sheet = secondCardSheet(screen)
        assertEquals(SECOND, sheet.binding.barcodeView.text.toString())

        sheet.binding.primaryButton.performClick()
        settle { screen.viewModel.activeCard?.barcode == SECOND }

        assertEquals(SECOND, screen.viewModel.cards.value!!.single { it.isDefault }.barcode)
    }

    @Test
    fun removingACardFromItsSheetAsksFirstThenDeletesIt() {
        val screen = cardScreen()
        secondCardSheet(screen).binding.removeButton.performClick()
        settle()

        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle { screen.viewModel.cards.value?.size == 1 }

        assertEquals(listOf(FIRST), screen.viewModel.cards.value!!.map { it.barcode })
    }

    private companion object {
        const val FIRST = "29065000123456"
        const val SECOND = "29065000654321"
    }
}
