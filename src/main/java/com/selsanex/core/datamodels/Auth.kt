/*
 * Gson maps the JSON key currentUserId onto the Long currentUserID.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

data class Auth (
    @SerializedName("currentUserId")
    val currentUserID: Long
)
