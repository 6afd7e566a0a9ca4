/*
 * Builds a LibraryInformation from a gateway response by using the library's id to pick its entry
 * from the entities map. mapToData then reads flags, links and settings from that entry, its
 * mobile app settings, the localizations and the branding. isValid reports whether that entry, its
 * id and the branding are present. mapToData still runs without them and falls back to defaults.
 */
package com.selsanex.core.datamodels

data class LibraryGatewayData(
  val library: Library?,
  val entities: Entities?,
  val localizations: Localizations?,
  val branding: Branding?
) : Mappable<LibraryInformation> {

  /**
   * Recomputed on each read, so it always reflects the current fields. A missing library id,
   * entities object or libraries map yields null.
   */
  private val currentLibraryEntity: LibraryEntityData?
    get() = library?.id?.toLong()?.let { entities?.libraries?.get(it) }

  override fun isValid(): Boolean {
    val libraryEntity = currentLibraryEntity
    return (libraryEntity != null)
      && (libraryEntity.id != null)
      && (branding != null)
  }

  override fun mapToData(): LibraryInformation {
    val libraryEntity = currentLibraryEntity
    val mobileAppSettings: MobileAppSettings? = libraryEntity?.mobileAppSettings
    // A missing id becomes 0, and absent lists and maps become empty. Most missing flags default
    // to false, but recently returned, custom location URL and apps default to true.
    return LibraryInformation(
      library?.id?.toLong() ?: 0L,
      localizations?.currentLanguage,
      currentLibraryEntity?.domain,
      mobileAppSettings?.customLinks ?: listOf(),
      currentLibraryEntity?.numericPasswordRequired,
      currentLibraryEntity?.homeBranchAsPickupLocation ?: false,
      currentLibraryEntity?.homeLink,
      mobileAppSettings?.learnMoreLink,
      mobileAppSettings?.libraryCardBarcodeFormat ?: LibraryCardBarcodeFormat.CODE_128,
      currentLibraryEntity?.feedback,
      currentLibraryEntity?.fullName,
      branding,
      localizations?.messages ?: mapOf(),
      currentLibraryEntity?.branches ?: listOf(),
      mobileAppSettings?.webWhitelistEntries ?: listOf(),
      currentLibraryEntity?.accountMessages ?: false,
      currentLibraryEntity?.recentlyReturned ?: true,
      mobileAppSettings?.isCustomLocationUrlEnabled ?: true,
      mobileAppSettings?.isAppsEnabled ?: true,
      currentLibraryEntity?.events?.enabled ?: false,
      currentLibraryEntity?.interlibraryRequests ?: false,
      currentLibraryEntity?.suggestForPurchase?.premium?.enabled ?: false,
      mobileAppSettings?.checkout,
      currentLibraryEntity?.cmsEnabled,
      currentLibraryEntity?.cmsUrl,
      currentLibraryEntity?.headerAutoSuggestEnabled,
      mobileAppSettings?.libraryCardLearnMoreWebview,
      mobileAppSettings?.multiAccountEnabled,
      mobileAppSettings?.webContentTypes
    )
  }
}
