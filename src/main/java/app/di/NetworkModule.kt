/*
 * Assembles the HTTP stack in dependency order. Gson and an OkHttp client (interceptors, cookie
 * jar, socket factory, timeouts) go into one Retrofit instance at the configured base address.
 * LibraryApi and the state repository are both built from that instance. The CookieManager
 * singleton is also injected into the session manager, so the cookie jar and the session work on
 * the same cookie store.
 */
package app.di

import android.webkit.CookieManager
import app.cookies.WebViewCookieHandler
import app.network.LibraryApi
import app.network.LibraryDomainInterceptor
import app.network.LibraryStateRepository
import app.network.TaggedSocketFactory
import app.network.UserAgentInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.UserPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * The client of the library's server. Its address is a setting: the system property
 * [BASE_URL_PROPERTY], which the start and the tests point at the server on this machine.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    const val BASE_URL_PROPERTY = "library.server.url"

    /**
     * Reads the property on each call. When it is unset, error throws IllegalStateException, so
     * injecting Retrofit or anything built on it fails.
     */
    @JvmStatic
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY)
        ?: error("Set the system property $BASE_URL_PROPERTY to the library server's address")

    /** Dates come as ISO 8601 with an offset; Gson also reads plain dates such as 2024-05-01. */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()

    /**
     * The process-wide WebView cookie store.
     */
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Application interceptors run in the order they are added: the user-agent one, then the
     * domain one. Connect and read each time out after 30 seconds.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(preferences: UserPreferences, cookieManager: CookieManager): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(LibraryDomainInterceptor(preferences, lazyOf(preferences)))
            .cookieJar(WebViewCookieHandler(cookieManager))
            .socketFactory(TaggedSocketFactory())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Retrofit generates the implementation of the interface's declared calls.
     */
    @Provides
    @Singleton
    fun provideLibraryApi(retrofit: Retrofit): LibraryApi = retrofit.create(LibraryApi::class.java)

    /**
     * Takes the same Retrofit and API singletons the login and unregister managers use.
     */
    @Provides
    @Singleton
    fun provideLibraryStateRepository(retrofit: Retrofit, api: LibraryApi) = LibraryStateRepository(retrofit, api)
}
