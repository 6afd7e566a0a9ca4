/*
 * Decides whether each library feature is on by combining the stored library gateway data, the
 * current user's roles, device NFC support and remote config flags. Library-data checks treat
 * missing data or a missing field as off, except the custom location URL, which treats it as on.
 * Every remote-config branch calls fetchAndActivate before reading its flag. The same remote
 * config also supplies the two GA4 credential strings.
 */
package app.localization

import android.content.Context
import android.content.pm.PackageManager
import com.selsanex.core.datamodels.CheckoutAccessPolicy
import com.selsanex.core.datamodels.CheckoutReadMethod
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Role
import config.RemoteConfig
import storage.UserPreferences

internal class DefaultFeatureToggles(
    private val sharedPreferenceStorage: UserPreferences,
    private val context: Context,
    private val remoteConfig: RemoteConfig
) : FeatureToggles {

    /**
     * Called anew for every check instead of being held in a field, so each toggle reads whatever
     * the storage currently returns.
     */
    private fun getLibraryInformation(): LibraryInformation? =
        sharedPreferenceStorage.libraryGatewayData

    override fun isFeatureEnabled(feature: LibraryFeature): Boolean {
        return when(feature) {

            LibraryFeature.SUGGESTED_PURCHASES -> getLibraryInformation()?.isSuggestedPurchasesEnabled ?: false

            LibraryFeature.ACCOUNT_MESSAGES -> getLibraryInformation()?.isAccountMessagesEnabled ?: false

            LibraryFeature.BORROWING_HISTORY -> getLibraryInformation()?.isBorrowingHistoryEnabled ?: false

            LibraryFeature.INTERLIBRARY_LOANS -> getLibraryInformation()?.isInterlibraryLoansEnabled ?: false

            // Shown only with at least two branches; a missing branch list counts as zero, so one
            // branch or none gives false.
            LibraryFeature.PREFERRED_LOCATIONS_DISPLAY -> (getLibraryInformation()?.branchList ?: emptyList()).size > 1

            // Editing also needs hasHomeBranchAsPickupLocation to be false or missing; when that
            // flag is true, editing stays off even with many branches.
            LibraryFeature.PREFERRED_LOCATIONS_EDIT -> (getLibraryInformation()?.branchList ?: emptyList()).size > 1 && !(getLibraryInformation()?.hasHomeBranchAsPickupLocation ?: false)

            // Unlike the other library flags, a missing value here enables the feature.
            LibraryFeature.CUSTOM_LOCATION_URL -> getLibraryInformation()?.isCustomLocationUrlEnabled ?: true

            // Barcode checkout needs the BARCODE read method and an access policy that admits this
            // user. DISABLED, a null policy or any unlisted policy gives false.
            LibraryFeature.CHECKOUT -> getLibraryInformation()?.checkout?.checkoutSettings?.itemReadMethod == CheckoutReadMethod.BARCODE && when (getLibraryInformation()?.checkout?.checkoutAccessPolicy) {
                CheckoutAccessPolicy.DISABLED -> false

                CheckoutAccessPolicy.ENABLED_FOR_ALL, CheckoutAccessPolicy.ENABLED_FOR_ALL_RFID -> true
                // Staff-only access needs a LIBRARY_STAFF or LIBRARY_ADMIN role; null roles count
                // as no access.
                CheckoutAccessPolicy.ENABLED_FOR_STAFF -> (sharedPreferenceStorage.currentUserRoles?.any { it == Role.LIBRARY_STAFF || it == Role.LIBRARY_ADMIN } ?: false)

                else -> false

            }

            // RFID checkout applies the same policy rules with the RFID read method, and the
            // device must also report the NFC system feature.
            LibraryFeature.RFID_CHECKOUT -> getLibraryInformation()?.checkout?.checkoutSettings?.itemReadMethod == CheckoutReadMethod.RFID
                    && when (getLibraryInformation()?.checkout?.checkoutAccessPolicy) {
                CheckoutAccessPolicy.DISABLED -> false
                CheckoutAccessPolicy.ENABLED_FOR_ALL, CheckoutAccessPolicy.ENABLED_FOR_ALL_RFID -> true
                CheckoutAccessPolicy.ENABLED_FOR_STAFF -> (sharedPreferenceStorage.currentUserRoles?.any { it == Role.LIBRARY_STAFF || it == Role.LIBRARY_ADMIN } ?: false)

                else -> false

            } && getLibraryInformation()?.checkout?.checkoutSettings?.itemReadMethod == CheckoutReadMethod.RFID
                && with(context.packageManager) { hasSystemFeature(PackageManager.FEATURE_NFC) }

            // fetchAndActivate runs before the flag read on every call of this branch.
            LibraryFeature.HOME_SCREEN_LISTS_SWAP -> {
                remoteConfig.fetchAndActivate()
                remoteConfig.isEnabled(RemoteFeatureKey.HOME_SCREEN_LIST_SWAP.key)
            }

            // Read only from library data; the MULTIPLE_ACCOUNTS remote key is not consulted here.
            LibraryFeature.MULTIPLE_ACCOUNTS ->
                getLibraryInformation()?.isMultipleAccountEnabled ?: false

            // fetchAndActivate runs even when the library flag is off, because it comes before the
            // short-circuiting && check.
            LibraryFeature.EVENTS_SEARCH -> {
                // Combination of remote config and library config
                remoteConfig.fetchAndActivate()
                (getLibraryInformation()?.isEventsEnabled ?: false) &&
                        remoteConfig.isEnabled(RemoteFeatureKey.SEARCH_EVENTS.key)
            }

            LibraryFeature.AUTO_SUGGEST -> getLibraryInformation()?.isSearchAutoSuggestionEnabled ?: false

            LibraryFeature.SAVED_SEARCH -> {
                remoteConfig.fetchAndActivate()
                remoteConfig.isEnabled(RemoteFeatureKey.SAVED_SEARCHES.key)
            }

            // Matches the resource type's value string against the library's web content types; a
            // missing list means off. The blog and news branches below work the same way.
            LibraryFeature.ONLINE_RESOURCES -> {
                getLibraryInformation()?.webContentTypes?.contains(LibraryResourceType.ONLINE_RESOURCES.value) == true
            }

            LibraryFeature.BLOG_POSTS -> {
                getLibraryInformation()?.webContentTypes?.contains(LibraryResourceType.BLOGS.value) == true
            }

            LibraryFeature.NEWS -> {
                getLibraryInformation()?.webContentTypes?.contains(LibraryResourceType.NEWS.value) == true
            }

            LibraryFeature.HOME_CUSTOMIZATION -> {
                remoteConfig.fetchAndActivate()
                remoteConfig.isEnabled(RemoteFeatureKey.HOME_CUSTOMIZATION.key)
            }

            LibraryFeature.RATE_SHELVES -> {
                remoteConfig.fetchAndActivate()
                remoteConfig.isEnabled(RemoteFeatureKey.RATE_SHELVES.key)
            }

            LibraryFeature.MULTI_ACCOUNT_FOR_SELF_CHECKOUT -> {
                remoteConfig.fetchAndActivate()
                remoteConfig.isEnabled(RemoteFeatureKey.MULTI_ACCOUNT_FOR_SELF_CHECKOUT.key)
            }
        }
    }

    /**
     * Returns the key first and the IV second, both read after fetchAndActivate; each part is
     * whatever getString yields for its name.
     */
    override fun getGa4Credentials(): Pair<String?, String?> {
        remoteConfig.fetchAndActivate()
        val ga4Key = remoteConfig.getString(Ga4Key.GA4_KEY.key)
        val ga4Iv = remoteConfig.getString(Ga4Key.GA4_IV.key)

        return Pair(ga4Key, ga4Iv)
    }

}
