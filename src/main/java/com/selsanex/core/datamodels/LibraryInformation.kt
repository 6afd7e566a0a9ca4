package com.selsanex.core.datamodels

/**
 * The library's settings from the gateway, as the app keeps them (see LibraryGatewayData.mapToData).
 */
data class LibraryInformation(
    val libraryID: Long,
    val language: String?,
    val domain: String?,
    val customLinks: List<MobileAppCustomLink>,
    val isNumericPasswordRequired: Boolean?,
    val hasHomeBranchAsPickupLocation: Boolean,
    val homeLink: String?,
    val learnMoreLink: String?,
    val libraryCardBarcodeFormat: LibraryCardBarcodeFormat,
    val feedback: FeedbackSettings?,
    val fullName: String?,
    val branding: Branding?,
    val localizedMessages: Map<String, String>,
    val branchList: List<BranchData>,
    val webWhitelistEntries: List<String>,
    val isAccountMessagesEnabled: Boolean,
    val isBorrowingHistoryEnabled: Boolean,
    val isCustomLocationUrlEnabled: Boolean,
    val isAppsEnabled: Boolean,
    val isEventsEnabled: Boolean,
    val isInterlibraryLoansEnabled: Boolean,
    val isSuggestedPurchasesEnabled: Boolean,
    val checkout: Checkout?,
    val cmsEnabled: Boolean?,
    val cmsUrl: String?,
    val isSearchAutoSuggestionEnabled: Boolean?,
    val shouldLearnMoreLinkOpenInternally: Boolean?,
    val isMultipleAccountEnabled: Boolean?,
    val webContentTypes: List<String>?
)
