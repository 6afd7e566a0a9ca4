package app.core

import android.net.Uri
import storage.UserPreferences
import app.barcode.NavigationHelper
import javax.inject.Inject

/**
 * Tells whether a URL on the library's CMS host points to an ILL page.
 */
class IllUrlFilterImpl @Inject constructor(private val libraryInfoSource: UserPreferences) : IllUrlFilter {

    /**
     * With no stored gateway data, an empty CMS URL is passed to isCmsLink.
     */
    override fun isIllPageUrl(url: Uri): Boolean =
        if(
            NavigationHelper.isCmsLink(
                uri = url,
                cmsUrl = libraryInfoSource.libraryGatewayData
                    ?.cmsUrl
                    ?: ""
            )
        )
            /**
             * Matches the path text anywhere in the whole URL string, not only the path.
             */
            IllPath.values().any {
                url.toString().contains(it.value)
            }
        else
            false
}
