package app.core

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.NetworkModule
import app.di.StorageModule
import app.network.ApiFailure
import app.network.LibraryStateRepository
import libraryserver.LibraryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn

/** The library's gateway, fetched from the server and kept as LibraryInformation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryInformationHolderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LibraryServer.start(0)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun holder(library: String): Pair<LibraryInformationHolderImpl, storage.UserPreferences> {
        val preferences = StorageModule.provideUserPreferences(context)
        preferences.selectedLibraryIdentifier = library
        val client = NetworkModule.provideOkHttpClient(preferences, NetworkModule.provideCookieManager())
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideGson())
        val repository = LibraryStateRepository(retrofit, NetworkModule.provideLibraryApi(retrofit))
        return LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(repository)) to preferences
    }

    @Test
    fun gatewayDataLandsInLibraryInformation() {
        val (holder, preferences) = holder("surrey")

        assertNull(holder.reset())

        val information = holder.getLibraryInformation()!!
        assertEquals("Surrey Libraries", information.fullName)
        assertEquals("surrey", information.domain)
        assertTrue(information.branchList.isNotEmpty())
        assertEquals(information, preferences.libraryGatewayData)
    }

    @Test
    fun unknownLibraryGivesAGenericErrorAndKeepsNothing() {
        val (holder, preferences) = holder("nowhere")

        assertTrue(holder.reset() is ApiFailure.GenericError)
        assertNull(preferences.libraryGatewayData)
    }
}
