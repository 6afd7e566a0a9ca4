/*
 * Holds analytics details of one bibliographic record as nine nullable strings, counts included,
 * so any detail may be absent.
 */
package com.selsanex.core.datamodels

data class AnalyticsBibInfo(
        val bib_metadata_id: String?,
        val bib_group_key: String?,
        val bib_availability_status: String?,
        val bib_hold_count: String?,
        val bib_total_item_count: String?,
        val bib_audience: String?,
        val bib_format: String?,
        val bib_fiction_type: String?,
        val bib_fulfilment_provider: String?
)
