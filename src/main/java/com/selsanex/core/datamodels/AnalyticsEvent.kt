/*
 * Pairs an analytics event name with non-null parameter values keyed by string.
 */
package com.selsanex.core.datamodels

data class AnalyticsEvent(
        val name: String,
        val params: Map<String, Any>
)
