package com.selsanex.core.datamodels

/** The state of the loan that is due next. */
enum class CheckedOutStatus {
    OVERDUE,
    COMING_DUE,
    OUT
}
