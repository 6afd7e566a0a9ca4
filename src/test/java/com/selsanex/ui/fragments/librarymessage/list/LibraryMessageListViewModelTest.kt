package com.selsanex.ui.fragments.librarymessage.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.LibraryInformationHolder
import app.core.ViewState
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.librarymessage.list.LibraryMessageListAdapter
import app.network.ApiFailure
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.UserPreferences
import java.util.Date

/** The library messages list: loaded from the server, each row read or unread with its time ago. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryMessageListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule val running = ServerRule()
    private val server get() = running.server
    private lateinit var preferences: UserPreferences

    @Before
    fun setUp() {
        preferences = StorageModule.provideUserPreferences(context)
        preferences.selectedLibraryIdentifier = "surrey"
    }

    private fun viewModel(): LibraryMessageListViewModel {
        val client = NetworkModule.provideOkHttpClient(preferences, NetworkModule.provideCookieManager())
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideGson())
        val formatter = LocalizationModule.provideLocaleFormatter()
        val strings = LocalizationModule.provideLocalizedStringProvider(
            context, LocalizationModule.provideGlobalSettings(context), preferences, formatter)
        val holder = object : LibraryInformationHolder {
            override fun getLibraryInformation() = null
            override fun reset(): ApiFailure? = null
        }
        return LibraryMessageListViewModel(formatter, strings,
            repository.MessageRepositoryImpl(retrofit, NetworkModule.provideLibraryApi(retrofit)),
            holder, BannerTextSourceImpl(strings))
    }

    private fun LibraryMessageListViewModel.load(): ViewState<*> {
        onClick()
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            val state = messageResultState.value
            if (state != ViewState.Loading) return state!!
            Thread.sleep(10)
        }
        throw AssertionError("still loading")
    }

    @Test
    fun messagesLoadWithReadStateAndTimeAgo() {
        val model = viewModel()
        model.messageListLive.observeForever { }
        val state = model.load()

        val messages = (state as ViewState.Success<*>).result as List<*>
        assertEquals(listOf("sm1", "sm2"), messages.map { (it as SystemMessageData).id })
        // sm2 was read after its update; sm1 not yet.
        preferences.readMessages = arrayListOf(ReadMessageData("sm2", (messages[1] as SystemMessageData).updatedDateTime, Date()))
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
        server.close()

        val state = model.load() as ViewState.ActionButton

        assertEquals(R.drawable.ic_error_alert, state.iconRes)
        assertEquals("Refresh", state.tooltip)
    }
}
