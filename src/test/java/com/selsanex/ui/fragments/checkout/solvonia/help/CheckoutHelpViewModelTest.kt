package com.selsanex.ui.fragments.checkout.solvonia.help

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.di.NetworkModule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn

/** The RFID checkout help: its texts are the library's own checkout messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutHelpViewModelTest {
    private val server = LibraryServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun helpTextsComeFromTheLibrarysMessages() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val app = SignedInApp(ApplicationProvider.getApplicationContext<Context>(), null)
        val help = CheckoutHelpViewModel(BannerTextSourceImpl(app.strings), app.strings, app.holder)

        assertEquals("Every item has a tag inside its cover.", help.title)
        assertEquals("Hold the phone flat on the tag until it buzzes.", help.instructions)
    }
}
