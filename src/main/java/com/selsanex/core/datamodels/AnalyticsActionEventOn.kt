/*
 * Internal enum with four constants, NONE among them.
 */
package com.selsanex.core.datamodels

internal enum class AnalyticsActionEventOn {
    BIB,
    EVENT,
    IMAGE,
    NONE
}
