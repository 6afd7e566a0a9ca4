package com.selsanex.ui.fragments.settings

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn
import storage.Credential
import storage.CredentialStoreImpl

/**
 * The app as a patron reaches settings: a saved login takes the splash to the tabs, and home's
 * footer settings button opens the menu; the tests go on from there through the screens' own rows.
 */
abstract class SettingsAppTest {
    protected lateinit var server: LibraryServer
    lateinit var host: NavHostFragment

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds. */
    fun <T> await(what: String, done: () -> T?): T {
        repeat(3000) {
            idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("$what did not come")
    }

    /** The fragment on top of the home tab's navigation. */
    protected inline fun <reified T : Fragment> top(): T = await(T::class.java.simpleName) {
        host.childFragmentManager.fragments.lastOrNull() as? T
    }

    /** Logs in with the saved card and opens home. */
    protected fun openHome(barcode: String = "29065000123456"): HomeFragment {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CredentialStoreImpl(context).setCredential(Credential(barcode, "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = await("the tabs") { shadowOf(splash).nextStartedActivity }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return top()
    }

    /** Home, then settings from the footer. */
    protected fun openSettings(barcode: String = "29065000123456"): SettingsFragment {
        openHome(barcode).fragmentBinding!!.footer.settingsImageButton.performClick()
        return top()
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays out the screen's list and clicks the row that shows [text]. */
    protected fun clickRow(screen: Fragment, text: String) {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView) ?: screen.requireView().findViewById(R.id.bound_2)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
        idle()
    }
}
