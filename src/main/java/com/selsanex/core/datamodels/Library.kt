package com.selsanex.core.datamodels

/**
 * The library the gateway answers for; its id keys entities.libraries.
 */
data class Library(
    val id: Long?
)

data class Entities(
    val libraries: Map<Long, LibraryEntityData>?
)

data class LibraryEntityData(
    val id: Long?,
    val domain: String?,
    val fullName: String?,
    val numericPasswordRequired: Boolean?,
    val homeBranchAsPickupLocation: Boolean?,
    val homeLink: String?,
    val feedback: FeedbackSettings?,
    val branches: List<BranchData>?,
    val accountMessages: Boolean?,
    val recentlyReturned: Boolean?,
    val events: EventsSettings?,
    val interlibraryRequests: Boolean?,
    val suggestForPurchase: SuggestForPurchase?,
    val cmsEnabled: Boolean?,
    val cmsUrl: String?,
    val headerAutoSuggestEnabled: Boolean?,
    val mobileAppSettings: MobileAppSettings?
)

data class EventsSettings(
    val enabled: Boolean?
)

/**
 * A branch of the library; address is filled in later from the locations call.
 */
data class BranchData(
    val code: String?,
    val name: String?,
    var address: String? = null
)

enum class LibraryCardBarcodeFormat {
    CODABAR,
    CODE_39,
    CODE_128,
    ITF
}
