package com.selsanex.ui.fragments.librarymessage.detail

import android.graphics.Typeface
import android.view.View
import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment
import com.selsanex.ui.fragments.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.UserPreferences

/** Home's messages button, then a message opened from the list: shown whole and marked read, its row read after closing it. */
@RunWith(RobolectricTestRunner::class)
class LibraryMessageDetailTest : SettingsAppTest() {

    @Test
    fun openingAMessageShowsItAndMarksItRead() {
        openHome().fragmentBinding!!.footer.libraryMessageImageButton.performClick()
        val list = top<LibraryMessageListFragment>()
        val first = "The City Centre branch closes early at 5 pm the day after tomorrow."
        await("the messages") { list.view?.let { texts(it) }?.takeIf { first in it } }
        // Each message's time as the list words it
        assertTrue(texts(list.requireView()).toString(), "1 day ago" in texts(list.requireView()))
        // An unread message's row: its text bold, read out as unread
        fun row() = list.requireView().requireViewById<RecyclerView>(R.id.bound_2).let { rows ->
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 1080, 4000)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { first in texts(it) }
        }
        fun bold() = row().requireViewById<TextView>(R.id.messageText).typeface?.style == Typeface.BOLD
        assertTrue(bold())
        assertTrue(row().contentDescription.toString(), row().contentDescription.startsWith("Unread"))
        clickRow(list, first)

        val detail = top<LibraryMessageDetailFragment>()
        assertEquals(first, detail.requireView().findViewById<TextView>(R.id.messageText)!!.text.toString())
        val read = UserPreferences(ApplicationProvider.getApplicationContext()).readMessages!!
        assertEquals(listOf("sm1"), read.map { it.id })
        assertTrue(read.single().readTimeStamp.time <= System.currentTimeMillis())

        // The toolbar's close button leaves the message; its row in the list now reads as read.
        val toolbar = detail.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        MainTabs.navigationButton(toolbar).performClick()
        await("the read row") { row().takeIf { it.contentDescription?.startsWith("Read") == true } }
        assertTrue(!bold())
    }
}
