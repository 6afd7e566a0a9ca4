/*
 * A titled entry with an optional link that holds data only.
 */
package com.selsanex.core.datamodels

data class InformationItem(
    val title: String,
    val url: String?
)
