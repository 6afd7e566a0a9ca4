package com.selsanex.core.datamodels

/**
 * A contact row of a branch: its header, the value shown and the link it opens (map, tel: or mailto:).
 */
data class BranchContact(
    val title: String,
    val value: String,
    val linkUrl: String?
)
