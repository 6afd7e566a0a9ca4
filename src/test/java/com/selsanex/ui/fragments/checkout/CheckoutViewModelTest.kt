package com.selsanex.ui.fragments.checkout

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.banner.BannerTextSourceImpl
import app.bib.BibModule
import app.checkedout.ui.BarcodeSearchError
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.core.ViewState
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.network.apicalls.login.NavigationTransition
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** Self-checkout as the checkout screen drives it: a scanned item found, then checked out on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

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

    /** The view model as Hilt builds it, signed in with the first card of the stand-in. */
    private fun signedIn(): CheckoutViewModel {
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val library = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        library.reset()
        val formatter = LocalizationModule.provideLocaleFormatter()
        val strings = LocalizationModule.provideLocalizedStringProvider(context, LocalizationModule.provideGlobalSettings(context), preferences, formatter)
        val toggles = DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
        val session = UserSessionManager(
            CardsStorageUtilityImpl(cards), preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles
        )
        runBlocking { session.login("29065000123456", "1234", NavigationTransition.FROM_LOGIN) }
        val analytics = AnalyticsManager(AnalyticsEngineImpl(GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
        return CheckoutViewModel(
            strings, BannerTextSourceImpl(strings), library, BibModule.provideBibManager(preferences, api, session, retrofit),
            BibModule.provideSearchResultsFactory(strings, library), preferences, AnalyticsTracker(analytics), toggles, cards
        ).apply {
            // As the checkout screen observes them.
            checkoutStatus.observeForever { }
            checkedOutCountText.observeForever { }
            checkedOutItems.observeForever { }
        }
    }

    private fun scan(model: CheckoutViewModel, barcode: String) =
        model.onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(null, barcode)))

    /** Runs the main looper until [done] holds. */
    private fun settle(done: () -> Boolean) {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the request did not finish")
    }

    @Test
    fun aScannedItemIsFoundCheckedOutAndCounted() {
        val model = signedIn()

        scan(model, "31000000000031")
        settle { model.selectedSearchResultLive.value != null }
        val (bib, format) = model.selectedSearchResultLive.value!!
        assertEquals("S118C100003", bib.briefInfoId)
        // The bib action sheet's format choice checks it out.
        model.checkoutBib(format!!)
        settle { model.checkoutStatus.value is ViewState.Success }

        assertEquals(1, model.getCheckedOutCount())
        assertEquals("31000000000031", model.checkedOutItems.value!!.single().barcode)
        assertEquals("Checked out items (1)", model.checkedOutCountText.value)

        // Scanned again in this visit, it is refused here without asking the server.
        scan(model, "31000000000031")
        assertEquals("This item is already checked out.", model.pendingDialogLive.value!!.message)
    }

    @Test
    fun anItemOutOnAnotherCardGoesToTheErrorState() {
        val model = signedIn()

        scan(model, "31000000000101")
        settle { model.selectedSearchResultLive.value != null }
        model.checkoutBib(model.selectedSearchResultLive.value!!.second!!)
        settle { model.checkoutStatus.value is ViewState.Error }

        assertEquals("Item 31000000000101 is already checked out.", model.lastErrorMessage.value)
        assertEquals(0, model.getCheckedOutCount())
    }

    @Test
    fun aBarcodeNotInTheCatalogueIsReportedNotFound() {
        val model = signedIn()

        scan(model, "39999999999999")
        settle { model.pendingDialogLive.value != null }

        assertEquals(BarcodeSearchError.BIB_NOT_FOUND, model.pendingDialogLive.value!!.error)
        assertEquals("39999999999999", model.pendingDialogLive.value!!.text)
    }
}
