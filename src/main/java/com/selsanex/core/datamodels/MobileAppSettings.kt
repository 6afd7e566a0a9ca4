/*
 * Settings data model whose fields Gson fills by name, with several JSON keys remapped through
 * SerializedName. Every field is nullable, so absent keys leave nulls.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Annotated fields read the JSON key in the annotation, not the Kotlin property name.
 */
data class MobileAppSettings(
    val availableLanguages: List<String>?,
    val customLinks: List<MobileAppCustomLink>?,
    @SerializedName("libraryCardLearnMoreLink") val learnMoreLink: String?,
    val libraryCardBarcodeFormat: LibraryCardBarcodeFormat?,
    @SerializedName("webviewHostWhitelist") val webWhitelistEntries: List<String>?,
    @SerializedName("useCustomUrl") val isCustomLocationUrlEnabled: Boolean?,
    @SerializedName("appsEnabled") val isAppsEnabled: Boolean?,
    @SerializedName("checkout") val checkout: Checkout?,
    val libraryCardLearnMoreWebview: Boolean?,
    val multiAccountEnabled: Boolean?,
    val webContentTypes: List<String>?
)
