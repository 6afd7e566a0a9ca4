/*
 * Defines how callers send events, user properties, screen names and the user ID, without tying
 * them to a delivery mechanism.
 */
package com.bc.analytics.helpers

interface AnalyticsEngine{
    suspend fun sendAnalyticsEvents (payload :Map<String, Any>, environment: AnalyticsEnvironment)
    fun sendAnalyticsProperty (property :String, value :String)
    fun sendAnalyticsProperties (properties :Map<String, String>)
    fun sendAnalyticsScreenName (screenName :String?, sourceObject: Any)
    fun sendAnalyticsUser (id :String)
}
