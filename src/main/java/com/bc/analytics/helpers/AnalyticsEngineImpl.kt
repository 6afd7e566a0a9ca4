package com.bc.analytics.helpers

import javax.inject.Inject

class AnalyticsEngineImpl @Inject constructor(private val gA4MPClient: GA4MPClient) : AnalyticsEngine {

    override suspend fun sendAnalyticsEvents(
        payload: Map<String, Any>,
        environment: AnalyticsEnvironment
    ) {
        gA4MPClient.logEvent(payload = payload, environment = environment)
    }

    override fun sendAnalyticsProperty(value: String, name: String) {
        gA4MPClient.setUserProperty(name, value)
    }

    override fun sendAnalyticsProperties(properties: Map<String, String>) {
        properties.forEach { (key, value) -> gA4MPClient.setUserProperty(value, key) }
    }

    override fun sendAnalyticsScreenName(screenName: String?, sourceObject: Any) {
        TODO("Not yet implemented")
    }

    override fun sendAnalyticsUser(id: String) {
        gA4MPClient.setUserID(id)
    }
}
