package com.selsanex.ui.fragments.librarymessage.detail

import android.widget.TextView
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

/** Home's messages button, then a message opened from the list: shown whole and marked read. */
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
        clickRow(list, first)

        val detail = top<LibraryMessageDetailFragment>()
        assertEquals(first, detail.requireView().findViewById<TextView>(R.id.messageText)!!.text.toString())
        val read = UserPreferences(ApplicationProvider.getApplicationContext()).readMessages!!
        assertEquals(listOf("sm1"), read.map { it.id })
        assertTrue(read.single().readTimeStamp.time <= System.currentTimeMillis())
    }
}
