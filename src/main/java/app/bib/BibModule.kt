package app.bib

import app.network.LibraryApi
import app.network.SearchRepository
import app.session.UserSessionManager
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
}
