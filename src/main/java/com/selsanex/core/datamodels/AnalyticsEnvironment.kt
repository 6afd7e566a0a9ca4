/*
 * Names the two analytics environments, live and debug.
 */
package com.selsanex.core.datamodels

enum class AnalyticsEnvironment {
    LIVE, DEBUG
}
