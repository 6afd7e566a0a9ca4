/*
 * Declares setters for the user, device, consent and default parameters, plus a suspending
 * logEvent that takes the target environment.
 */
package com.bc.analytics.helpers

interface GA4MPClient {
    fun setUserID(id :String?)
    fun setAnalyticsCollectionEnabled(status :Boolean)
    fun setUserLoggedIn(status :Boolean)
    fun setEventEntities(entities :Map<String, Any>?)
    fun setDefaultEventParameters(parameters :Map<String, String?>?)
    fun setDeviceID(id :String)
    /**
     * Value comes before name, the reverse of the engine's property methods.
     */
    fun setUserProperty(value :String?, name :String)
    fun resetAnalyticsData()
    suspend fun logEvent(payload :Map<String, Any>, environment: AnalyticsEnvironment)
}
