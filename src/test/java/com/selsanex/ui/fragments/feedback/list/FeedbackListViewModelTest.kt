package com.selsanex.ui.fragments.feedback.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.feedback2.FeedbackListDataModel
import app.feedback2.FeedbackListNavigation
import app.network.LibraryStateRepository
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.AndroidKeyStoreStandIn

/** The feedback topics: the library's input categories, then its links; a choice becomes the form or the link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LibraryServer.start(0)

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    @Test
    fun topicsComeFromTheLibrarysFeedbackSettings() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(preferences, NetworkModule.provideCookieManager()), NetworkModule.provideGson())
        val holder = LibraryInformationHolderImpl(context, preferences,
            LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, NetworkModule.provideLibraryApi(retrofit))))
        holder.reset()
        val strings = LocalizationModule.provideLocalizedStringProvider(
            context, LocalizationModule.provideGlobalSettings(context), preferences, LocalizationModule.provideLocaleFormatter())

        val model = FeedbackListViewModel(BannerTextSourceImpl(strings), strings, holder)
        var topics: FeedbackListDataModel? = null
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (topics == null) topics = model.navigationEvents.value ?: return@repeat Thread.sleep(10)
        }

        val (input, links) = topics!!.sections
        assertEquals("input", input.header.id)
        assertEquals(listOf("APP", "CATALOGUE", "EVENTS", "OTHER"), input.items.map { it.id })
        assertEquals(listOf("privacy", "contact"), links.items.map { it.id })

        model.onItemSelected(input.items.first())
        assertEquals(FeedbackListNavigation.Input("APP", input.items.first().title), model.items.value!!.getContentIfNotHandled())
        model.onItemSelected(links.items.first())
        assertEquals(FeedbackListNavigation.Link("https://library.example/privacy"),
            model.items.value!!.getContentIfNotHandled())
    }
}
