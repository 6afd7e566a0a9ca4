/*
 * Pairs the API secret with the measurement ID; either may be null.
 */
package com.bc.analytics.helpers

data class GA4KeysData(
    val apiSecret :String?,
    val measurementId :String?
)
