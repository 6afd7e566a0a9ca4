/*
 * The in-app targets a link can resolve to: login, a search carrying its request, or a location by
 * id.
 */
package web.deeplink

import com.selsanex.core.datamodels.requestmodel.SearchRequest

sealed class DeepLinkDestination {
    object LoginDestination: DeepLinkDestination()
    data class Search(val request: SearchRequest): DeepLinkDestination()
    data class Location(val locationID: String): DeepLinkDestination()
}
