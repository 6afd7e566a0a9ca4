package app.librarycard

import android.os.Looper
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app started with a saved login on the server stand-in, up to its tabs and card screen; a rule of the test. */
class CardApp : ServerRule() {
    lateinit var main: MainActivity

    /** The splash logs [FIRST] in and opens the tabs; the cards in [added] are added as from the card screen. */
    fun start(vararg added: Pair<String, String>): CardApp {
        main = Robolectric.buildActivity(MainActivity::class.java, MainTabs.savedLoginIntent(FIRST)).setup().get()
        runBlocking { added.forEach { main.userSessionManager.login(it.first, it.second, NavigationTransition.FROM_LIBRARY_CARD) } }
        return this
    }

    val host get() = MainTabs(main).host

    val home get() = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The home footer's card button, then the card screen once its first page has resumed. */
    fun cardScreen(): LibraryCardFragment {
        home.fragmentBinding!!.footer.libraryCardImageButton.performClick()
        var screen: LibraryCardFragment? = null
        MainTabs.await {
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
