package com.selsanex.core.datamodels

import md.b_2

/**
 * Every status is a nullable var, so any one may be absent or reassigned after construction.
 */
data class ItemStatus(
    @b_2("OVERDUE")
    var overdue: MaterialType?,
    @b_2("COMING_DUE")
    var dueSoon: MaterialType?,
    @b_2("READY_FOR_PICKUP")
    var readyForPickUp: MaterialType?,
    @b_2("IN_TRANSIT")
    var inTransit: MaterialType?,
    @b_2("AVAILABLE")
    var available: MaterialType?,
    @b_2("UNAVAILABLE")
    var unavailable: MaterialType?,
    @b_2("NOT_YET_AVAILABLE")
    var notYetAvailable: MaterialType?,
    @b_2("SUSPENDED")
    var suspended: MaterialType?,
    @b_2("OUT")
    var out: MaterialType?)
