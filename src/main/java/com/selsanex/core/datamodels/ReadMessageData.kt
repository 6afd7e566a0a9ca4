package com.selsanex.core.datamodels

import java.util.Date

/**
 * A library message the user has opened, with the message's update time when it was read.
 */
data class ReadMessageData(
    val id: String,
    val updatedDateTime: Date?,
    var readTimeStamp: Date
)
