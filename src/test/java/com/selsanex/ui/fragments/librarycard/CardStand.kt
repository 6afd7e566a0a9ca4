package com.selsanex.ui.fragments.librarycard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.core.LogoutUtility
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.network.apicalls.login.NavigationTransition
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import login.LoginManagerImpl
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** The card screen's parts as the app's modules put them together, against the server stand-in. */
internal class CardStand(val server: LibraryServer) {
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
    val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
    private val retrofit = NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(preferences, NetworkModule.provideCookieManager()), NetworkModule.provideGson())
    private val api = NetworkModule.provideLibraryApi(retrofit)
    val holder = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        .apply { reset() }
    private val locale = LocalizationModule.provideLocaleFormatter()
    val strings = LocalizationModule.provideLocalizedStringProvider(context, LocalizationModule.provideGlobalSettings(context), preferences, locale)
    val toggles = DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance()))
    val session = UserSessionManager(
        CardsStorageUtilityImpl(cards), preferences, CredentialStoreImpl(context),
        LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), NetworkModule.provideCookieManager(), toggles
    )

    /** Logs in as the login screen does (from the card screen when [fromCard]). */
    fun login(barcode: String, pin: String, fromCard: Boolean = false) = runBlocking {
        session.login(barcode, pin, if (fromCard) NavigationTransition.FROM_LIBRARY_CARD else NavigationTransition.FROM_LOGIN)
    }

    fun cardViewModel() = CardViewModel(strings, locale, holder)

    fun libraryCardViewModel() = LibraryCardViewModel(
        strings, BannerTextSourceImpl(strings), holder, toggles, cards, session, preferences,
        LogoutUtility(strings, session, cards, toggles)
    )
}
