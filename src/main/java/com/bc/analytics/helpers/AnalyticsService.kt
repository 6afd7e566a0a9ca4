/*
 * Retrofit interface for the two POST endpoints. Both send the same JSON body, with the API secret
 * and measurement ID passed as query parameters.
 */
package com.bc.analytics.helpers

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyticsService {

    /**
     * Retrofit leaves a null query value out of the URL, so a missing key yields a request without
     * that parameter.
     */
    @POST(APIEndPoints.POST_GA_MP_LIVE)
    @Headers("Content-Type: application/json")
    suspend fun sendEvent(
        @Query("api_secret") secret :String?,
        @Query ("measurement_id") id :String?,
        @Body payload: RequestBody)
    : Response<Unit>

    /**
     * Same request as sendEvent but sent to the debug path, and Response<Unit> lets callers check
     * the HTTP status without parsing a body.
     */
    @POST(APIEndPoints.POST_GA_MP_DEBUG)
    @Headers("Content-Type: application/json")
    suspend fun sendDebugEvent(
        @Query("api_secret") secret :String?,
        @Query ("measurement_id") id :String?,
        @Body payload: RequestBody
    ): Response<Unit>
}
