/*
 * Holds one event's identity, title, location, series and registration fields as nullable strings;
 * even capacity and count are kept as strings.
 */
package com.selsanex.core.datamodels

data class AnalyticsLibEvent(val event_id: String?,
                             val event_title: String?,
                             val event_location: String?,
                             val event_series_title: String?,
                             val event_series_id: String?,
                             val event_registration_type: String?,
                             val event_registration_capacity: String?,
                             val event_registration_count: String?)
