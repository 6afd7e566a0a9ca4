package web.deeplink

import android.net.Uri
import android.webkit.WebView
import app.auth.AuthTokenStore
import app.barcode.NavigationHelper
import app.core.LibraryInformationHolder
import app.core.NavigationTarget
import app.core.UrlNavigationInterceptor
import app.ui.helpers.openUrl

/**
 * Responsible for resolving navigation between webviews.
 * */
internal open class WebLinkClient<T>(
    private val deepLinkRouter: DeepLinkRouter<T>,
    private val uriResolver: UriResolver<T>,
    private val whitelistEntryProvider: AuthTokenStore,
    private val libraryInformationProvider: LibraryInformationHolder
) : UrlNavigationInterceptor {

    override fun shouldOverrideNavigation(view: WebView, uri: Uri, requestContext: NavigationTarget): Boolean {
        // see if the uri can be resolved by the app first
        uriResolver.resolve(uri)?.let {
            deepLinkRouter.route(it)

            return true
        }

        // links matching the CMS url are consumed here
        val libraryInformation = libraryInformationProvider.getLibraryInformation()
        if (NavigationHelper.isCmsLink(uri, libraryInformation?.cmsUrl))
            return true

        // external links are opened outside of the webview
        if (isExternalLink(uri, requestContext)) {
            view.context.openUrl(uri.toString())
            return true
        }

        return false
    }

    open fun isExternalLink(uri: Uri, requestContext: NavigationTarget): Boolean {
        val uriString = uri.toString()
        // Whether a URL is external is derived by parsing either the host name or the URL string
        // to extract the authority portion.

        val whitelist = whitelistEntryProvider.userPreferences.libraryGatewayData?.webWhitelistEntries
            ?.toSet()

        return when {
            // whitelist must not be empty
            whitelist == null || whitelist.isEmpty() -> false
            // external unless a host is a whitelisted entry or one of its subdomains
            else -> {
                var r = uriString.indexOf("://").let { if (it < 0) 0 else it + 3 }
                val k = uriString.indexOf('/', r).let { if (it < 0) uriString.length else it }
                var authority: String = uriString.substring(r, k).substringAfterLast('@')

                authority = authority.indexOf(':').let {
                    if (it < 0) authority else authority.substring(0, it)
                }

                listOfNotNull(Uri.parse(uriString).host, authority)
                    .none { host -> whitelist.any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) } }
            }
        }
    }
}
