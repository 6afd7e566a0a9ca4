package com.selsanex.core.datamodels

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The library's messages to all users: {systemMessages:[{id,message,updatedDateTime}]}.
 */
data class SystemMessageDataModel(
    val systemMessages: List<SystemMessageData>?
)

@Parcelize
data class SystemMessageData(
    val id: String?,
    val message: String?,
    val updatedDateTime: Date?
) : Parcelable
