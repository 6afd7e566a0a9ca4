/*
 * Builds the localization objects as singletons from three inputs: the bundled asset settings, the
 * user preferences and Firebase remote config. The one settings loader and the one locale
 * formatter feed both the string provider and the link provider. The PIN-or-password provider and
 * the feature toggles read the same preferences. Each interface binding is unscoped but only
 * forwards its scoped concrete object, so injecting the interface or the class gives the same
 * instance.
 */
package app.di

import android.content.Context
import app.localization.AssetSettingsSource
import app.localization.CustomLinks
import app.localization.DefaultCustomLinks
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.localization.FeatureToggles
import app.localization.GlobalSettingsLoader
import app.localization.GlobalSettingsProvider
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PasscodeProvider
import app.strings.LocaleFormatter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import storage.UserPreferences
import strings.LocaleFormatterImpl
import javax.inject.Singleton

/**
 * The display strings from the bundled settings, the library's links and the feature switches.
 */
@Module
@InstallIn(SingletonComponent::class)
object LocalizationModule {

    /**
     * A single loader reads the asset settings; the strings and the links share this instance.
     */
    @Provides
    @Singleton
    fun provideGlobalSettings(@ApplicationContext context: Context): GlobalSettingsProvider =
        GlobalSettingsLoader(AssetSettingsSource(context))

    @Provides
    @Singleton
    fun provideLocaleFormatter(): LocaleFormatter = LocaleFormatterImpl()

    /**
     * With no declared return type, Hilt binds the concrete class here; the LocalizedStrings
     * binding below reuses it.
     */
    @Provides
    @Singleton
    fun provideLocalizedStringProvider(
        @ApplicationContext context: Context,
        settings: GlobalSettingsProvider,
        preferences: UserPreferences,
        localeFormatter: LocaleFormatter
    ) = LocalizedStringProvider(context, settings, preferences, localeFormatter)

    /**
     * Unscoped, but it returns the singleton provider, so no second provider is ever built.
     */
    @Provides
    fun provideLocalizedStrings(provider: LocalizedStringProvider): LocalizedStrings = provider

    @Provides
    @Singleton
    fun provideRemoteConfigSource(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The wrapper gets the shared Firebase instance, and the feature toggles depend on it.
     */
    @Provides
    @Singleton
    fun provideRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) = RemoteConfig(firebaseRemoteConfig)

    @Provides
    @Singleton
    fun provideFeatureToggles(
        preferences: UserPreferences,
        @ApplicationContext context: Context,
        remoteConfig: RemoteConfig
    ): FeatureToggles = DefaultFeatureToggles(preferences, context, remoteConfig)

    /**
     * SessionModule's login manager injects this concrete type directly, so it shares the instance
     * that PasscodeProvider callers get.
     */
    @Provides
    @Singleton
    fun provideDefaultPasscodeProvider(preferences: UserPreferences) = DefaultPasscodeProvider(preferences)

    @Provides
    fun providePasscodeProvider(provider: DefaultPasscodeProvider): PasscodeProvider = provider

    /**
     * lazyOf wraps the preferences already built in a Lazy that is already initialized, so both
     * arguments are the same object.
     */
    @Provides
    @Singleton
    fun provideDefaultCustomLinks(
        settings: GlobalSettingsProvider,
        preferences: UserPreferences,
        localeFormatter: LocaleFormatter
    ) = DefaultCustomLinks(settings, preferences, localeFormatter, lazyOf(preferences))

    @Provides
    fun provideCustomLinks(links: DefaultCustomLinks): CustomLinks = links
}
