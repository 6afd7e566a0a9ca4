package com.selsanex.core.datamodels

import json.JsonName

/**
 * Reads the currentUserId JSON name into currentUserID as a non-null Long.
 */
data class Auth (
    @JsonName("currentUserId")
    val currentUserID: Long
)
