/*
 * Pairs a non-null product id string with a non-null version string.
 */
package com.selsanex.core.datamodels

data class AnalyticsProduct(val product_id: String,
                            val product_version: String)
