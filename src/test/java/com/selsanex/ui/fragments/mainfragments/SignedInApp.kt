package com.selsanex.ui.fragments.mainfragments

import android.content.Context
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.bib.BibModule
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.dashboard.DashboardModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.AssetSettingsSource
import app.localization.DefaultCustomLinks
import app.localization.DefaultFeatureToggles
import app.localization.FeatureToggles
import app.localization.DefaultPasscodeProvider
import app.localization.GlobalSettingsLoader
import app.localization.LocalizedStringProvider
import app.network.LibraryStateRepository
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClientImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.network.apicalls.login.NavigationTransition
import login.LoginManagerImpl
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl
import strings.LocaleFormatterImpl

/** The server stand-in for one test, its address in `library.server.url`, with the key store stand-in the app's storage needs. */
open class ServerRule : ExternalResource() {
    lateinit var server: LibraryServer

    override fun before() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        closeWindows()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    /**
     * Closes the windows (dialogs, then activities) the test left open, as leaving the app does, which dismisses a
     * snackbar shown in them. Material's SnackbarManager is one for the whole run and shows a snackbar once the one
     * before it is gone: one left open held the next test's snackbar back until the garbage collector took it.
     */
    private fun closeWindows() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        Stage.values().flatMap { monitor.getActivitiesInStage(it) }.map { it.windowManager to it.window.decorView }
            .filter { it.second.isAttachedToWindow }.forEach { (windows, view) -> windows.removeViewImmediate(view) }
        ShadowLooper.idleMainLooper()
    }
}

/**
 * The app's own data parts, as its modules build them, on the server stand-in set in
 * `library.server.url` for [library]; signed in with [barcode] and [pin] unless the barcode is null.
 */
class SignedInApp(context: Context, barcode: String?, pin: String = "1234", library: String = "surrey") {
    val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = library }
    val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
    val cookies = NetworkModule.provideCookieManager()
    val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
    val api = NetworkModule.provideLibraryApi(retrofit)
    val repository = LibraryStateRepository(retrofit, api)
    val holder: LibraryInformationHolder = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(repository)).apply { reset() }
    val toggles: FeatureToggles = DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
    val session = UserSessionManager(CardsStorageUtilityImpl(cards), preferences, CredentialStoreImpl(context),
        LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies, toggles)
    init { if (barcode != null) login(barcode, pin) }
    val dashboard = DashboardModule.provideDashboardManager(retrofit, session, api, preferences)
    val bibs = BibModule.provideBibManager(preferences, api, session, retrofit)
    val analytics = AnalyticsManager(AnalyticsEngineImpl(GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), GA4KeysImpl(toggles))))
    val formatter = LocaleFormatterImpl()
    private val settings = GlobalSettingsLoader(AssetSettingsSource(context))
    val strings = LocalizedStringProvider(context, settings, preferences, formatter)
    val links = DefaultCustomLinks(settings, preferences, formatter, lazyOf(preferences))

    /** Logs in as the login screen does, or as the card screen adds a card with [transition] FROM_LIBRARY_CARD. */
    fun login(barcode: String, pin: String, transition: NavigationTransition = NavigationTransition.FROM_LOGIN) =
        runBlocking { session.login(barcode, pin, transition) }

    companion object {
        /** Runs the main looper until [done] holds, as the app's coroutines finish on it. */
        fun <T> awaitMain(what: String, done: () -> T?): T {
            repeat(3000) {
                ShadowLooper.idleMainLooper()
                done()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("$what did not arrive")
        }
    }
}
