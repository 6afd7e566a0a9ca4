/*
 * Selects between live and debug delivery; the service has one POST for each.
 */
package com.bc.analytics.helpers

enum class AnalyticsEnvironment {
    LIVE, DEBUG
}
