package com.selsanex.core.datamodels

/**
 * The library's feedback set-up: the topic ids the form accepts and the named links shown beside
 * them (a link without a URL is not shown).
 */
data class FeedbackSettings(
    val categories: List<String>?,
    val links: Map<String, String?>?
)
