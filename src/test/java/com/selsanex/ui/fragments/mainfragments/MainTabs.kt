package com.selsanex.ui.fragments.mainfragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storage.Credential
import storage.CredentialStoreImpl

/** The tabs of [activity]; by default the app from its start with a saved login of a card: the splash, then the tabs. */
class MainTabs(val activity: MainActivity = start()) {
    val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Taps the bottom navigation's [tab] and returns its screen once [ready] holds for it. */
    inline fun <reified F : Fragment> select(tab: Int, crossinline ready: (F) -> Boolean): F {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = tab
        var shown: F? = null
        await { shown = host.childFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.takeIf(ready); shown != null }
        return shown!!
    }

    companion object {
        /** The app from its start with a saved login of [barcode] and [pin], up to the tabs shown. */
        fun start(barcode: String = "29065000123456", pin: String = "1234"): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java, savedLoginIntent(barcode, pin)).setup().visible().get()

        /** With a saved login of [barcode] and [pin], the splash's intent for the tabs. */
        fun savedLoginIntent(barcode: String = "29065000123456", pin: String = "1234"): Intent {
            CredentialStoreImpl(ApplicationProvider.getApplicationContext<Context>()).setCredential(Credential(barcode, pin))
            return nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())!!
        }

        /** A first start without a saved login: the splash, then onboarding. */
        fun onboarding(): OnboardingActivity =
            Robolectric.buildActivity(OnboardingActivity::class.java, nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())!!).setup().get()

        /** Onboarding's login screen, opened with its Login button. */
        fun loginScreen(onboarding: OnboardingActivity): LoginFragment {
            val host = onboarding.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
            host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.loginButton.performClick()
            idle()
            return host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        }

        /** The intent [activity] starts next, running the main looper up to [tries] times; null if it starts none. */
        fun nextScreen(activity: Activity, tries: Int = 3000): Intent? {
            repeat(tries) {
                idle()
                shadowOf(activity).nextStartedActivity?.let { return it }
            }
            return null
        }

        /** [toolbar]'s navigation button (its back or close arrow), the one picture button on it. */
        fun navigationButton(toolbar: Toolbar): ImageButton =
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()

        /** Runs the main looper until [until] holds (the server answers on other threads). */
        fun await(until: () -> Boolean) {
            SignedInApp.awaitMain("the screen") { true.takeIf { until() } }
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

        /** The view in [root] (or [root] itself) that shows [text], or null. */
        fun shownView(root: View, text: String): View? = when {
            root is TextView && root.text.toString() == text -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownView(root.getChildAt(it), text) }
            else -> null
        }

        /** The texts of [view] and the views in it. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The widths of the dots [tabs] draws across its middle, laid out 360 px wide (native graphics). */
        fun dotWidths(tabs: View): List<Int> {
            tabs.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            tabs.layout(0, 0, 360, tabs.measuredHeight)
            val bitmap = Bitmap.createBitmap(360, tabs.measuredHeight, Bitmap.Config.ARGB_8888)
            tabs.draw(Canvas(bitmap))
            val row = IntArray(360).also { bitmap.getPixels(it, 0, 360, 0, tabs.measuredHeight / 2, 360, 1) }
            val ground = row[0]
            return row.indices.filter { row[it] != ground && (it == 0 || row[it - 1] == ground) }
                .map { start -> (start until 360).takeWhile { row[it] != ground }.size }
        }
    }
}
