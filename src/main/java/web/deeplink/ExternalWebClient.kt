/*
 * Link client that resolves URIs with RegistrationResultResolver and routes ActionResult values.
 * It widens the external-link test so that any navigation asking for a new window counts as
 * external, whatever its host.
 */
package web.deeplink

import android.net.Uri
import app.auth.AuthTokenStore
import app.core.LibraryInformationHolder
import app.core.NavigationTarget

internal class ExternalWebClient(
    deepLinkRouter: DeepLinkRouter<ActionResult>,
    whitelistEntryProvider: AuthTokenStore,
    libraryInformationProvider: LibraryInformationHolder
) : WebLinkClient<ActionResult>(
    deepLinkRouter,
    RegistrationResultResolver(),
    whitelistEntryProvider,
    libraryInformationProvider
) {

    /**
     * NEW_WINDOW skips the whitelist, but the base navigation handler still tries the resolver and
     * the CMS check before this is asked.
     */
    override fun isExternalLink(uri: Uri, requestContext: NavigationTarget): Boolean {
        return when {
            // links requesting a new browser target are always external links
            requestContext == NavigationTarget.NEW_WINDOW -> true
            // otherwise the whitelist decides
            else -> super.isExternalLink(uri, requestContext)
        }
    }
}
