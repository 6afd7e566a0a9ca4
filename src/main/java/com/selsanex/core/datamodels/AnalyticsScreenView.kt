package com.selsanex.core.datamodels

/**
 * debug_mode is true unless a caller passes false. engagement_time_msec holds milliseconds as a
 * String, not a number.
 */
data class AnalyticsScreenView(
    val page_location: String?,
    val page_referrer: String?,
    val page_title: String?,
    val debug_mode: Boolean = true,
    val user_type: String?,
    val subdomain: String?,

    val product_id: String,
    /**
     * App version number
     */
    val product_version: String,

    /**
     * time the user is on the screen in ms
     */
    val engagement_time_msec: String
)
