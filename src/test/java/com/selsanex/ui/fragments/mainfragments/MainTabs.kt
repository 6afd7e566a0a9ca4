package com.selsanex.ui.fragments.mainfragments

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storage.Credential
import storage.CredentialStoreImpl

/** The tabs of [activity]; by default the app from its start with a saved login of a card: the splash, then the tabs. */
class MainTabs(val activity: MainActivity = start("29065000123456", "1234")) {
    val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Taps the bottom navigation's [tab] and returns its screen once [ready] holds for it. */
    inline fun <reified F : Fragment> select(tab: Int, crossinline ready: (F) -> Boolean): F {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = tab
        var shown: F? = null
        await { shown = host.childFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.takeIf(ready); shown != null }
        return shown!!
    }

    companion object {
        private fun start(barcode: String, pin: String): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java, savedLoginIntent(barcode, pin)).setup().visible().get()

        /** With a saved login of [barcode] and [pin], the splash's intent for the tabs. */
        fun savedLoginIntent(barcode: String = "29065000123456", pin: String = "1234"): Intent {
            CredentialStoreImpl(ApplicationProvider.getApplicationContext<Context>()).setCredential(Credential(barcode, pin))
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var intent: Intent? = null
            await { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }
            return intent!!
        }

        /** Runs the main looper until [until] holds, for up to about twenty seconds (the server answers on other threads). */
        fun await(until: () -> Boolean) {
            repeat(2000) {
                if (until()) return
                idle()
            }
            throw AssertionError("timed out")
        }

        fun idle() {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        /** Lays [list] out on a tall screen and returns the texts it shows. */
        fun shownTexts(list: ViewGroup): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 20000)
            idle()
            return texts(list)
        }

        private fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
