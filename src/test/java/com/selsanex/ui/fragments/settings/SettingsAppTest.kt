package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/**
 * The app as a patron reaches settings: a saved login takes the splash to the tabs, and home's
 * footer settings button opens the menu; the tests go on from there through the screens' own rows.
 */
abstract class SettingsAppTest {
    @get:Rule val running = ServerRule()
    protected val server get() = running.server
    lateinit var host: NavHostFragment

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds. */
    fun <T> await(what: String, done: () -> T?): T = SignedInApp.awaitMain(what, done)

    /** The fragment on top of the home tab's navigation. */
    protected inline fun <reified T : Fragment> top(): T = await(T::class.java.simpleName) {
        host.childFragmentManager.fragments.lastOrNull() as? T
    }

    /** Logs in with the saved card and opens home. */
    protected fun openHome(barcode: String = "29065000123456"): HomeFragment {
        host = MainTabs(MainTabs.start(barcode)).host
        return top()
    }

    /** Home, then settings from the footer. */
    protected fun openSettings(barcode: String = "29065000123456"): SettingsFragment {
        openHome(barcode).fragmentBinding!!.footer.settingsImageButton.performClick()
        return top()
    }

    protected fun texts(view: View) = MainTabs.texts(view)

    /** Lays out the screen's list and clicks the row that shows [text]. */
    protected fun clickRow(screen: Fragment, text: String) {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView) ?: screen.requireView().findViewById(R.id.bound_2)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
        idle()
    }
}
