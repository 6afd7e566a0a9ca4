/*
 * Enumerates three signup kinds: core, email and ecard.
 */
package com.selsanex.core.datamodels

enum class AnalyticsSignupTypeOneOf {
    CORE,
    EMAIL,
    ECARD
}
