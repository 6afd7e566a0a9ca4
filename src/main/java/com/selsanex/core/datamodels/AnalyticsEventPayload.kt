/*
 * Groups events, each a parameter map, under a required client id and optional user id.
 */
package com.selsanex.core.datamodels

data class AnalyticsEventPayload(
        val client_id: String,
        val user_id: String?,
        val events: List<Map<String, Any>>
)
