/*
 * Starts AppSwitcherActivity, clicks the first library in its list, and checks that the splash is
 * started next. It also checks that UserPreferences holds the chosen library and, once written,
 * the demo environment.
 */
package com.selsanex.ui.activities.appswitcher

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AndroidKeyStoreStandIn
import storage.UserPreferences

/** The QA entry: a library picked from the list is stored and the app starts again from the splash. */
@RunWith(RobolectricTestRunner::class)
class AppSwitcherActivityTest {

    /**
     * The key store hook is installed before each test, before the activity or UserPreferences are
     * used.
     */
    @Before
    fun keyStore() = AndroidKeyStoreStandIn.install()

    @Test
    fun pickedLibraryIsStoredAndTheSplashStarts() {
        val activity = Robolectric.buildActivity(AppSwitcherActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.libraryNameRecyclerView)!!
        // A zero spec is UNSPECIFIED. Measuring and laying out the list makes a view holder exist
        // at position 0 to click.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling runs the click handling and the start of the next activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val preferences = UserPreferences(ApplicationProvider.getApplicationContext<Context>())
        // The first row's library identifier is stored as the selected library.
        assertEquals("surrey", preferences.selectedLibraryIdentifier)
        // With no environment stored yet, the demo one is chosen (written in the background).
        repeat(100) { if (preferences.selectedEnvironment == null) Thread.sleep(10) }
        assertEquals(Environment.DEMO, preferences.selectedEnvironment)
    }
}
