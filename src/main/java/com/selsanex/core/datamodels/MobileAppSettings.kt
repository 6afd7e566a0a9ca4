package com.selsanex.core.datamodels

import md.b_2

/**
 * Every field is nullable, so each setting needs a caller-side default. Renaming an annotated
 * property leaves its annotation string unchanged.
 */
data class MobileAppSettings(
    val availableLanguages: List<String>?,
    val customLinks: List<MobileAppCustomLink>?,
    @b_2("libraryCardLearnMoreLink") val learnMoreLink: String?,
    val libraryCardBarcodeFormat: LibraryCardBarcodeFormat?,
    @b_2("webviewHostWhitelist") val webWhitelistEntries: List<String>?,
    @b_2("useCustomUrl") val isCustomLocationUrlEnabled: Boolean?,
    @b_2("appsEnabled") val isAppsEnabled: Boolean?,
    @b_2("checkout") val checkout: Checkout?,
    val libraryCardLearnMoreWebview: Boolean?,
    val multiAccountEnabled: Boolean?,
    val webContentTypes: List<String>?
)
