/*
 * Groups MaterialType values by loan or hold status. Gson fills each field from the JSON key named
 * in its SerializedName, such as COMING_DUE into dueSoon, and leaves a field null when its key is
 * absent.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

data class ItemStatus(
    @SerializedName("OVERDUE")
    var overdue: MaterialType?,
    @SerializedName("COMING_DUE")
    var dueSoon: MaterialType?,
    @SerializedName("READY_FOR_PICKUP")
    var readyForPickUp: MaterialType?,
    @SerializedName("IN_TRANSIT")
    var inTransit: MaterialType?,
    @SerializedName("AVAILABLE")
    var available: MaterialType?,
    @SerializedName("UNAVAILABLE")
    var unavailable: MaterialType?,
    @SerializedName("NOT_YET_AVAILABLE")
    var notYetAvailable: MaterialType?,
    @SerializedName("SUSPENDED")
    var suspended: MaterialType?,
    @SerializedName("OUT")
    var out: MaterialType?)
