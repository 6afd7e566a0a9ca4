package com.bc.analytics

import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment
import javax.inject.Inject

/**
 * Each call is forwarded to the injected engine as is; this class adds no checks of its own.
 */
class AnalyticsManager @Inject constructor(private val analyticsEngine: AnalyticsEngine){

    /**
     * Log event with data
     *
     * @param payload Action event with key value pair
     */
    suspend fun log (payload :Map<String, Any>, environment: AnalyticsEnvironment) {
        // Suspends until the engine's send returns; the environment is passed through unchanged.
        analyticsEngine.sendAnalyticsEvents(payload = payload, environment = environment)
    }

    /**
     * Log user id
     *
     * @param id user id
     */
    fun logUser (id :String) {
        analyticsEngine.sendAnalyticsUser(id = id)
    }

    /**
     *  To track the custom dimension and value
     *
     * @param property
     * @param name
     */
    fun log (property :String, name :String) {
        analyticsEngine.sendAnalyticsProperty(property = property, value = name)
    }

    /**
     * Send user navigation/screen name
     *
     * @param screenName
     * @param source : Pass viewModel, activity/fragment.
     */
    fun log (screenName :String?, source: Any) {
        // screenName may be null; the engine receives it and the source object unchanged.
        analyticsEngine.sendAnalyticsScreenName(screenName = screenName, sourceObject = source)
    }
}
