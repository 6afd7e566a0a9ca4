/*
 * Builds the message list view model on a signed-in app, with a message repository pointed at the
 * test server. load calls onClick and waits on the main thread for a state other than Loading. The
 * first test checks the loaded ids, marks sm2 as read in preferences and passes the list through
 * the adapter, then checks each row's read flag, time text and description. The second test closes
 * the server to get the error state.
 */
package com.selsanex.ui.fragments.librarymessage.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.ViewState
import app.librarymessage.list.LibraryMessageListAdapter
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The library messages list: loaded from the server, each row read or unread with its time ago. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryMessageListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule val running = ServerRule()
    /**
     * A getter, so the rule's server is read on each use rather than captured when the test class
     * is built.
     */
    private val server get() = running.server
    private val app by lazy { SignedInApp(context, null) }
    private val preferences get() = app.preferences

    private fun viewModel() = LibraryMessageListViewModel(app.formatter, app.strings,
        repository.MessageRepositoryImpl(app.retrofit, app.api), app.holder, BannerTextSourceImpl(app.strings))

    private fun LibraryMessageListViewModel.load(): ViewState<*> {
        onClick()
        // Loading is skipped, so the returned value is the first settled state, either success or
        // error.
        return SignedInApp.awaitMain("the messages") { messageResultState.value?.takeIf { it != ViewState.Loading } }
    }

    @Test
    fun messagesLoadWithReadStateAndTimeAgo() {
        val model = viewModel()
        // An empty observer keeps the live data active while the test reads its value later.
        model.messageListLive.observeForever { }
        val state = model.load()

        val messages = (state as ViewState.Success<*>).result as List<*>
        assertEquals(listOf("sm1", "sm2"), messages.map { (it as SystemMessageData).id })
        // sm2 was read after its update; sm1 not yet.
        preferences.readMessages = arrayListOf(ReadMessageData("sm2", (messages[1] as SystemMessageData).updatedDateTime, Date()))
        // After submitMessages, the test reads messageRead, timeStampText and contentDescription
        // back from the items in messageListLive.
        LibraryMessageListAdapter(preferences, model, null).submitMessages(model.messageListLive.value!!)

        val (first, second) = model.messageListLive.value!!
        assertFalse(first.messageRead!!)
        assertTrue(second.messageRead!!)
        assertEquals("1 day ago", first.timeStampText)
        assertTrue(first.contentDescription!!.startsWith("Unread"))
    }

    @Test
    fun aFailedLoadShowsTheErrorWithRefresh() {
        val model = viewModel()
        // Closing the server before loading makes the request fail, which yields an ActionButton
        // state with the error icon and a Refresh tooltip.
        server.close()

        val state = model.load() as ViewState.ActionButton

        assertEquals(R.drawable.ic_error_alert, state.iconRes)
        assertEquals("Refresh", state.tooltip)
    }
}
