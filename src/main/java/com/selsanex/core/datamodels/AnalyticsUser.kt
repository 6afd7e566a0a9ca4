/*
 * Pairs an optional user id and user type with a required gaId.
 */
package com.selsanex.core.datamodels

data class AnalyticsUser(
    val user_id: String?,
    val user_type: String?,
    val gaId: String
)
