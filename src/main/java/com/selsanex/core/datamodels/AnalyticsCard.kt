/*
 * Describes one card for analytics; card_title is the only mutable field, and debug_mode defaults
 * to true.
 */
package com.selsanex.core.datamodels

data class AnalyticsCard(
        val card_id: String,
        val card_type: String,
        var card_title: String,
        val user_type: String?,
        val debug_mode: Boolean = true,
        val engagement_time_msec: String
)
