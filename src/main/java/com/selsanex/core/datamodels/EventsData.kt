package com.selsanex.core.datamodels

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * An event as the dashboard's entities send it, by id.
 */
data class EventEntityDataModel(
    val id: String?,
    val title: String?,
    val startDate: Date?,
    val endDate: Date?,
    val branchId: String?,
    val isVirtual: Boolean?,
    val isFeatured: Boolean?,
    val isCancelled: Boolean?,
    val url: String?
) : Mappable<EventsData?> {

    override fun isValid() = id != null && startDate != null

    /** The event's card: its day, month and time span in the device's locale; null when invalid. */
    override fun mapToData(): EventsData? {
        if (!isValid()) return null
        val locale = Locale.getDefault()
        val time = SimpleDateFormat("h:mm a", locale)
        val duration = SimpleDateFormat("EEE, MMM d", locale).format(startDate!!) + ", " +
            time.format(startDate) + (endDate?.let { " – " + time.format(it) } ?: "")
        return EventsData(
            eventID = id, title = title, branchId = branchId, isVirtual = isVirtual,
            isFeatured = isFeatured, isCancelled = isCancelled,
            day = SimpleDateFormat("d", locale).format(startDate),
            month = SimpleDateFormat("MMM", locale).format(startDate).uppercase(locale),
            eventDuration = duration
        )
    }
}

/**
 * An event card of the dashboard; the branch name and the analytics label are filled in when the
 * sections are built.
 */
data class EventsData(
    val eventID: String?,
    val title: String?,
    val branchId: String?,
    val isVirtual: Boolean?,
    val isFeatured: Boolean?,
    val isCancelled: Boolean?,
    val day: String?,
    val month: String?,
    val eventDuration: String?,
    var branchName: String? = null,
    var analyticsTitleAccessibilityLabel: String? = null,
    val seriesId: String? = null,
    val seriesTitle: String? = null,
    val seriesRegistrationProvider: String? = null,
    val seriesWaitlistEnabled: Boolean? = null,
    val seriesRegistrationCap: Int? = null,
    val numberRegistered: Int? = null
) {
    /** Cancelled wins over featured; neither gives null. */
    val eventStatus: EventStatus?
        get() = when {
            isCancelled == true -> EventStatus.CANCELLED
            isFeatured == true -> EventStatus.FEATURED
            else -> null
        }
}

enum class EventStatus {
    CANCELLED,
    FEATURED
}
