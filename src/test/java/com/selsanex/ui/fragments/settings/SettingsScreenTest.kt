package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.widget.TextView
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings menu, opened from home's footer after the app's start with a saved login. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : SettingsAppTest() {

    private fun rowTexts(fragment: SettingsFragment): List<String> {
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.labelText) ?: row.findViewById(R.id.bound_1))?.text?.toString()
        }
    }

    @Test
    fun settingsShowsItsRowsAndTheLogoutButton() {
        val settings = openSettings()
        val rows = rowTexts(settings)
        assertTrue(rows.toString(), rows.containsAll(listOf("Account settings", "About this app", "Feedback")))
        assertEquals("My settings", settings.viewModel.title.value)
    }

    @Test
    fun logoutButtonAsksBeforeLoggingOut() {
        val settings = openSettings()
        rowTexts(settings)
        val list = settings.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        val logout = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.bound_1) }.single()
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
