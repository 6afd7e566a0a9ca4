package app.librarycard

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn
import storage.Credential
import storage.CredentialStoreImpl

/** The app started with a saved login on the server stand-in, up to its tabs and card screen. */
internal class CardApp : AutoCloseable {
    val server: LibraryServer = LibraryServer.start(0)
    lateinit var main: MainActivity

    init {
        AndroidKeyStoreStandIn.install()
        System.setProperty("library.server.url", server.baseUrl())
    }

    override fun close() = server.close()

    /** The splash logs [FIRST] in and opens the tabs; the cards in [added] are added as from the card screen. */
    fun start(vararg added: Pair<String, String>): CardApp {
        CredentialStoreImpl(ApplicationProvider.getApplicationContext<Context>()).setCredential(Credential(FIRST, "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var mainIntent: Intent? = null
        settle { shadowOf(splash).nextStartedActivity?.also { mainIntent = it } != null }
        main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        runBlocking { added.forEach { main.userSessionManager.login(it.first, it.second, NavigationTransition.FROM_LIBRARY_CARD) } }
        return this
    }

    val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val home get() = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The home footer's card button, then the card screen once its first page has resumed. */
    fun cardScreen(): LibraryCardFragment {
        home.fragmentBinding!!.footer.libraryCardImageButton.performClick()
        var screen: LibraryCardFragment? = null
        settle {
            screen = host.childFragmentManager.fragments.filterIsInstance<LibraryCardFragment>().firstOrNull()
            screen?.childFragmentManager?.fragments?.any { it is AccountSwitchFragment && it.isResumed } == true
        }
        return screen!!
    }

    companion object {
        const val FIRST = "29065000123456"
        const val SECOND = "29065000654321"
        val SECOND_CARD = SECOND to "4321"

        /** Runs the main looper until [until] holds (or [tries] times ten milliseconds have passed). */
        fun settle(tries: Int = 1000, until: () -> Boolean = { false }) {
            repeat(tries) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until()) return
                Thread.sleep(10)
            }
        }
    }
}
