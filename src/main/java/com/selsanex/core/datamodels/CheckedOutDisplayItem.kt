package com.selsanex.core.datamodels

/**
 * A checked-out item as its row shows it.
 */
data class CheckedOutDisplayItem(
    val title: String?,
    val author: String? = null,
    val subtitle: String? = null,
    val multiScriptTitle: String? = null,
    val volume: String? = null,
    val format: String? = null,
    val dueDate: String? = null,
    val imageUrl: String? = null,
    val contentDescription: String? = null,
)
