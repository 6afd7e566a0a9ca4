package com.selsanex.core.datamodels

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The library's messages to all users: {systemMessages:[{id,message,updatedDateTime}]}.
 */
data class SystemMessageDataModel(
    val systemMessages: List<SystemMessageData>?
) : Mappable<ArrayList<SystemMessageData>> {
    override fun isValid() = systemMessages != null

    override fun mapToData() = ArrayList(systemMessages.orEmpty())
}

@Parcelize
data class SystemMessageData(
    val id: String?,
    val message: String?,
    val updatedDateTime: Date?
) : Parcelable {
    /** Set by the message list: whether the user opened it, its "time ago" text and its spoken label. */
    var messageRead: Boolean? = null
    var timeStampText: String? = null
    var contentDescription: String? = null
}
