/*
 * Six record kinds as bare constants, with no attached values or behavior.
 */
package com.selsanex.core.datamodels

enum class AnalyticsRecordsTypeOneOf {
    SHELF_FOR_LATER, SHELF_COMPLETED, SHELF_IN_PROGRESS, SAVED_SEARCH, BORROWING_HISTORY, USER_LISTS
}
