/*
 * Forwards each engine call to the injected GA4MPClient and keeps no state of its own, so ordering
 * and persistence depend entirely on that client.
 */
package com.bc.analytics.helpers

import javax.inject.Inject

class AnalyticsEngineImpl @Inject constructor(private val gA4MPClient: GA4MPClient) : AnalyticsEngine {

    override suspend fun sendAnalyticsEvents(
        payload: Map<String, Any>,
        environment: AnalyticsEnvironment
    ) {
        gA4MPClient.logEvent(payload = payload, environment = environment)
    }

    override fun sendAnalyticsProperty(property: String, value: String) {
        // Argument order is swapped here because the client takes the value first and the name
        // second.
        gA4MPClient.setUserProperty(value, property)
    }

    override fun sendAnalyticsProperties(properties: Map<String, String>) {
        // Makes one setUserProperty call per entry, so an empty map sends nothing.
        properties.forEach { (name, value) -> gA4MPClient.setUserProperty(value, name) }
    }

    override fun sendAnalyticsScreenName(screenName: String?, sourceObject: Any) {
        TODO("Not yet implemented")
    }

    override fun sendAnalyticsUser(id: String) {
        gA4MPClient.setUserID(id)
    }
}
