package com.selsanex.ui.fragments.mainfragments.locations

import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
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
import org.robolectric.Robolectric
import storage.Credential
import storage.CredentialStoreImpl

/** The app as the user opens it: a saved login, the splash, then the tabs with one tab picked. */
object LocationsTab {

    fun open(tab: Int = R.id.locations_navigation, barcode: String = "29065000123456", pin: String = "1234"): NavHostFragment {
        val intent = MainTabs.savedLoginIntent(barcode, pin)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)!!
            .selectedItemId = tab
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Runs the main looper until [done] holds. */
    fun idleUntil(done: () -> Boolean): Boolean = SignedInApp.awaitMain("the locations tab") { done().takeIf { it } }

    fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** The tab opened on its A to Z list: the tab's host, its screen and the list, once the branches have loaded. */
    fun openList(): Triple<NavHostFragment, LocationsFragment, RecyclerView> {
        val host = open()
        idleUntil { current(host) is LocationsFragment }
        val screen = current(host) as LocationsFragment
        var list: RecyclerView? = null
        idleUntil {
            list = screen.view?.findViewById(R.id.locationRecyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return Triple(host, screen, list!!)
    }

    /** The list laid out, so that its rows exist as views. */
    fun layout(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap on the middle of [view], given to its window: whatever lies on top there takes it. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        idleUntil { true }
    }

    /** The row of the shown list that holds this text. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
}
