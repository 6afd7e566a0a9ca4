/*
 * Maps a URI to an in-app destination, or to null when the app should not handle it. Only URIs
 * that are deep links, or that match the CMS URL from stored gateway data, are considered; a
 * missing CMS URL is passed as an empty string. The path is then checked by substring in a fixed
 * order (login, search, locations), and the first match wins.
 */
package web.deeplink

import android.net.Uri
import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import storage.UserPreferences

class DeepLinkParser(private val sharedPreferenceStorage: UserPreferences) : UriResolver<DeepLinkDestination?> {
    override fun resolve(uri: Uri): DeepLinkDestination? {
        val uriString = uri.path ?: return null
        val isDeeplink = NavigationHelper.isDeepLink(uri)
        if (!(isDeeplink || NavigationHelper.isCmsLink(uri, sharedPreferenceStorage.libraryGatewayData?.cmsUrl ?: ""))) {
            return null
        }

        return when {
            uriString.contains("/user/login") -> DeepLinkDestination.LoginDestination
            uriString.contains("/v2/search") -> {
                var queryMap = NavigationHelper.getQueryMap(uri)
                // A search link that carries a shelf parameter yields null instead of a Search
                // destination.
                if (queryMap.containsKey("shelf")) {
                    // shelf links are not resolved
                    return null
                }
                DeepLinkDestination.Search(SearchRequest.from(queryMap))
            }
            uriString.contains("/locations") -> {
                val locationId = uriString.split("/").filter { it.isNotEmpty() }
                // "/x/locations/42" splits into x, locations, 42 and gives Location("42"), while
                // "/locations" or "/locations/" gives null.
                if (locationId.size > 1 && locationId.last() != "locations") DeepLinkDestination.Location(locationID = locationId.last())
                else null
            }
            else -> null
        }
    }
}
