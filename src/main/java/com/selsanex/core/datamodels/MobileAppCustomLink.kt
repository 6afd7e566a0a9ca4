/*
 * Data holder pairing a nullable title with a nullable link URL.
 */
package com.selsanex.core.datamodels

data class MobileAppCustomLink(
    val title: String?,
    val url: String?
)
