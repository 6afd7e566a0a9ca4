package com.selsanex.core.datamodels

/**
 * The counts shown on the home screen's account badges.
 */
data class AccountStatus(
    var overdue: Int = 0,
    var dueSoon: Int = 0,
    var ready: Int = 0,
    var feeOwed: Double = 0.0
) {
    fun overdueItemsCount() = overdue

    fun dueSoonItemsCount() = dueSoon

    fun readyForPickupCount() = ready

    fun feesOwedValue() = feeOwed
}
