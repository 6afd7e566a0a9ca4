/*
 * Carries a metadata category, its value and its enrichment provider as nullable strings.
 */
package com.selsanex.core.datamodels

data class AnalyticsMetadata(val metadata_category_type: String?,
                             val metadata_value: String?,
                             val metadata_enrichment_provider: String?)
