/*
 * Turns analytics data objects into string-keyed maps whose keys are the property names, taken
 * from property references so a rename changes the key. Most converters build the map and then
 * pass it through anyToNotNullMap or toNotNullMap to drop null entries. The event, product,
 * organization and card converters return the map unfiltered, and asMap reads properties by
 * reflection and keeps nulls.
 */
package com.selsanex.core.datamodels

import kotlin.reflect.full.declaredMemberProperties

/**
 * Drops entries whose value is null and narrows the value type to Any, e.g. {"a" to 1, "b" to
 * null} gives {"a" to 1}.
 */
fun Map<String, Any?>.anyToNotNullMap(): Map<String, Any> = mapNotNull { (key, value) ->
    value?.let { key to it }
}.toMap()

/**
 * A null client_id, user_id or events is left out of the result rather than mapped to null.
 */
fun AnalyticsEventPayload.toMap(): Map<String, Any> = mapOf(
    AnalyticsEventPayload::client_id.name to client_id,
    AnalyticsEventPayload::user_id.name to user_id,
    AnalyticsEventPayload::events.name to events
).anyToNotNullMap()

/**
 * Uses kotlin-reflect to list only the properties declared in AnalyticsScreenView itself, not
 * inherited ones.
 */
fun AnalyticsScreenView.asMap(): Map<String, Any?> {
    val props = AnalyticsScreenView::class
        .declaredMemberProperties

    // Each property is read from this instance, so null values stay in the map.
    return props.associate { it.name to it.get(this) }
}

/**
 * No null filtering here, so both values go in as they are.
 */
fun AnalyticsEvent.toMap(): Map<String, Any> = mapOf(
    AnalyticsEvent::name.name to name,
    AnalyticsEvent::params.name to params
)

/**
 * Entries with null values are omitted, so the map can have fewer than three keys.
 */
fun AnalyticsUIContainer.toMap(): Map<String, String> = mapOf(
    AnalyticsUIContainer::ui_container_type.name to ui_container_type,
    AnalyticsUIContainer::ui_container_title.name to ui_container_title,
    AnalyticsUIContainer::ui_component_type.name to ui_component_type
).toNotNullMap()

fun AnalyticsBibInfo.toMap(): Map<String, String> = mapOf(
    AnalyticsBibInfo::bib_metadata_id.name to bib_metadata_id,
    AnalyticsBibInfo::bib_group_key.name to bib_group_key,
    AnalyticsBibInfo::bib_availability_status.name to bib_availability_status,
    AnalyticsBibInfo::bib_hold_count.name to bib_hold_count,
    AnalyticsBibInfo::bib_total_item_count.name to bib_total_item_count,
    AnalyticsBibInfo::bib_audience.name to bib_audience,
    AnalyticsBibInfo::bib_format.name to bib_format,
    AnalyticsBibInfo::bib_fiction_type.name to bib_fiction_type,
    AnalyticsBibInfo::bib_fulfilment_provider.name to bib_fulfilment_provider
).toNotNullMap()

fun AnalyticsMetadata.toMap(): Map<String, String> = mapOf(
    AnalyticsMetadata::metadata_category_type.name to metadata_category_type,
    AnalyticsMetadata::metadata_value.name to metadata_value,
    AnalyticsMetadata::metadata_enrichment_provider.name to metadata_enrichment_provider
).toNotNullMap()

fun AnalyticsLibEvent.toMap(): Map<String, String> = mapOf(
    AnalyticsLibEvent::event_id.name to event_id,
    AnalyticsLibEvent::event_title.name to event_title,
    AnalyticsLibEvent::event_location.name to event_location,
    AnalyticsLibEvent::event_series_title.name to event_series_title,
    AnalyticsLibEvent::event_series_id.name to event_series_id,
    AnalyticsLibEvent::event_registration_type.name to event_registration_type,
    AnalyticsLibEvent::event_registration_capacity.name to event_registration_capacity,
    AnalyticsLibEvent::event_registration_count.name to event_registration_count
).toNotNullMap()

/**
 * Returned without filtering, so both keys are always present.
 */
fun AnalyticsProduct.toMap(): Map<String, String> = mapOf(
    AnalyticsProduct::product_id.name to product_id,
    AnalyticsProduct::product_version.name to product_version
)

fun AnalyticsOrganization.toMap(): Map<String, String> {
    return mapOf(AnalyticsOrganization::subdomain.name to subdomain)
}

fun AnalyticsCard.toMap(): Map<String, String> = mapOf(
    AnalyticsCard::card_id.name to card_id,
    AnalyticsCard::card_type.name to card_type,
    AnalyticsCard::card_title.name to card_title
)

/**
 * String-valued counterpart of anyToNotNullMap, e.g. {"k" to "v", "x" to null} gives {"k" to "v"};
 * an all-null input yields an empty map.
 */
fun Map<String, String?>.toNotNullMap(): Map<String, String> = mapNotNull { (k, v) ->
    v?.let { k to it }
}.toMap()
