/*
 * Builds the server-facing account services as singletons from other modules' bindings. Retrofit,
 * LibraryApi and CookieManager come from NetworkModule; preferences, credentials and cards storage
 * come from StorageModule; feature toggles and the passcode provider come from LocalizationModule.
 * The library information loader reads through the state repository, and the holder combines it
 * with preferences. The session manager sits on top of the login manager, the card storage and the
 * credential store.
 */
package app.di

import android.content.Context
import android.webkit.CookieManager
import app.account.unregister.UnregisterAccountManagerImpl
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoader
import app.core.LibraryInformationLoaderImpl
import app.localization.DefaultPasscodeProvider
import app.localization.FeatureToggles
import app.network.LibraryApi
import app.network.LibraryStateRepository
import app.network.LoginManager
import app.network.UnregisterAccountManager
import app.session.CardsStorageUtility
import app.session.UserSessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import login.LoginManagerImpl
import retrofit2.Retrofit
import storage.CredentialStore
import storage.UserPreferences
import javax.inject.Singleton

/**
 * The library's gateway, the login and the session over the server's API.
 */
@Module
@InstallIn(SingletonComponent::class)
object SessionModule {

    /**
     * The loader sees the server only through the state repository.
     */
    @Provides
    @Singleton
    fun provideLibraryInformationLoader(repository: LibraryStateRepository): LibraryInformationLoader =
        LibraryInformationLoaderImpl(repository)

    /**
     * The holder gets the loader singleton, not the repository, so all its library data goes
     * through the loader.
     */
    @Provides
    @Singleton
    fun provideLibraryInformationHolder(
        @ApplicationContext context: Context,
        preferences: UserPreferences,
        loader: LibraryInformationLoader
    ): LibraryInformationHolder = LibraryInformationHolderImpl(context, preferences, loader)

    /**
     * The login manager asks for DefaultPasscodeProvider rather than the interface; it is the same
     * singleton either way.
     */
    @Provides
    @Singleton
    fun provideLoginManager(
        retrofit: Retrofit,
        api: LibraryApi,
        preferences: UserPreferences,
        passcodeProvider: DefaultPasscodeProvider
    ): LoginManager = LoginManagerImpl(retrofit, api, preferences, passcodeProvider)

    /**
     * The return type is inferred, so the binding is UserSessionManager itself. The cookie manager
     * here is the one behind the HTTP client's cookie jar.
     */
    @Provides
    @Singleton
    fun provideUserSessionManager(
        cardsStorage: CardsStorageUtility,
        preferences: UserPreferences,
        credentialStore: CredentialStore,
        loginManager: LoginManager,
        cookieManager: CookieManager,
        featureToggles: FeatureToggles
    ) = UserSessionManager(cardsStorage, preferences, credentialStore, loginManager, cookieManager, featureToggles)

    /**
     * Uses the same Retrofit, API and preferences as the login manager.
     */
    @Provides
    @Singleton
    fun provideUnregisterAccountManager(
        preferences: UserPreferences,
        retrofit: Retrofit,
        api: LibraryApi
    ): UnregisterAccountManager = UnregisterAccountManagerImpl(preferences, retrofit, api)
}
