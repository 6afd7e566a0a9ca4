package app.bib

import app.core.LibraryInformationHolder
import app.localization.LocalizedStrings
import app.network.LibraryApi
import app.network.SearchRepository
import app.session.UserSessionManager
import com.selsanex.core.datamodels.SearchResultsFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import storage.UserPreferences
import javax.inject.Singleton

/**
 * The catalogue's, saved searches' and shelves' requests, on the server's API.
 */
@Module
@InstallIn(SingletonComponent::class)
object BibModule {

    @Provides
    @Singleton
    fun provideBibManager(
        preferences: UserPreferences,
        api: LibraryApi,
        userSessionManager: UserSessionManager,
        retrofit: Retrofit
    ) = BibManager(preferences, api, userSessionManager, retrofit)

    @Provides
    fun provideSearchRepository(manager: BibManager): SearchRepository = manager

    /** Results read the library's gateway messages (format and status names) as they are when asked. */
    @Provides
    fun provideSearchResultsFactory(strings: LocalizedStrings, libraryInformation: LibraryInformationHolder) =
        SearchResultsFactory(strings, libraryInformation.getLibraryInformation()?.localizedMessages)
}
