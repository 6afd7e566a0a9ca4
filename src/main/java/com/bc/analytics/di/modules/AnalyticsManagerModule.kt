package com.bc.analytics.di.modules

import com.bc.analytics.helpers.APIEndPoints
import com.bc.analytics.helpers.AnalyticsService
import com.bc.analytics.helpers.PrettyPrintInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AnalyticsManagerModule {
    /**
     * Each call builds a new client and service instance, with every endpoint path resolved
     * against baseURL().
     */
    fun provideAnalyticsService() :AnalyticsService {
        val builder = Retrofit.Builder()
        builder.baseUrl(APIEndPoints.baseURL())

        val client  = OkHttpClient.Builder()
        client.a(TimeUnit.SECONDS)

        val prettyPrint = PrettyPrintInterceptor()
        // Every request and response passes through this interceptor.
        client.addInterceptor(prettyPrint)
        builder.client(client.build())

        val gsonBuilder = GsonBuilder()
        // Lenient parsing accepts loosely formed JSON instead of throwing.
        gsonBuilder.setLenient()
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(gsonConverterFactory)
        return builder.build().create(AnalyticsService::class.java)
    }
}
