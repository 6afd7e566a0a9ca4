/*
 * Tells Hilt how to build the analytics graph. It provides one shared Retrofit service aimed at
 * the measurement endpoint, and binds each helper interface to the implementation Hilt builds
 * through that class's @Inject constructor.
 */
package com.bc.analytics.di.modules

import com.bc.analytics.helpers.APIEndPoints
import com.bc.analytics.helpers.AnalyticsService
import com.bc.analytics.helpers.PrettyPrintInterceptor
import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4Keys
import com.bc.analytics.helpers.GA4KeysImpl
import com.bc.analytics.helpers.GA4MPClient
import com.bc.analytics.helpers.GA4MPClientImpl
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsManagerModule {
    @Provides
    @Singleton
    fun provideAnalyticsService() :AnalyticsService {
        val builder = Retrofit.Builder()
        builder.baseUrl(APIEndPoints.baseURL())

        val client  = OkHttpClient.Builder()
        // Only the connect timeout is raised to 30 seconds; read and write timeouts keep OkHttp's
        // defaults.
        client.connectTimeout(30, TimeUnit.SECONDS)

        val prettyPrint = PrettyPrintInterceptor()
        client.addInterceptor(prettyPrint)
        builder.client(client.build())

        val gsonBuilder = GsonBuilder()
        // Lenient mode lets Gson accept malformed JSON in responses, while pretty printing only
        // changes how Gson writes JSON.
        gsonBuilder.setLenient()
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(gsonConverterFactory)
        return builder.build().create(AnalyticsService::class.java)
    }

    /**
     * Unscoped, so each injection site gets a new GA4KeysImpl.
     */
    @Provides
    fun provideGA4Keys(keys: GA4KeysImpl): GA4Keys = keys

    /**
     * Singleton scope means every engine and caller shares one client instance and sees what was
     * set on it.
     */
    @Provides
    @Singleton
    fun provideGA4MPClient(client: GA4MPClientImpl): GA4MPClient = client

    /**
     * Unscoped: each injection builds a fresh engine around the shared client.
     */
    @Provides
    fun provideAnalyticsEngine(engine: AnalyticsEngineImpl): AnalyticsEngine = engine
}
