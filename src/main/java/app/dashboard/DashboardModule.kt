/*
 * Builds the dashboard manager once for the app component and gives its preferences after
 * construction. The same instance is also handed out as the WebContentApi.
 */
package app.dashboard

import app.network.LibraryApi
import app.network.WebContentApi
import app.session.UserSessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import storage.UserPreferences
import javax.inject.Singleton

/**
 * The dashboard's and the web content's requests, on the server's API.
 */
@Module
@InstallIn(SingletonComponent::class)
object DashboardModule {

    /**
     * The preferences are assigned inside apply, before any consumer receives the manager.
     */
    @Provides
    @Singleton
    fun provideDashboardManager(
        retrofit: Retrofit,
        userSessionManager: UserSessionManager,
        api: LibraryApi,
        preferences: UserPreferences
    ) = DashboardManagerImpl(retrofit, userSessionManager, api).apply { sharedPreferenceStorage = preferences }

    /**
     * Not scoped itself, but it returns the singleton manager, so web content calls share that
     * manager's state.
     */
    @Provides
    fun provideWebContentApi(manager: DashboardManagerImpl): WebContentApi = manager
}
