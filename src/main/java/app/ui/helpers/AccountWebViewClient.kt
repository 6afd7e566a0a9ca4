/*
 * Reports page loading state and page address to callbacks, and sends main-frame navigations
 * through the UrlNavigationInterceptor. After an account settings page finishes loading, it
 * injects a script that calls AccountSwitch.accountSettingsSwitched when the 'commit' button is
 * clicked. Loading is reported as true on page start and false on finish. Every callback except
 * loadingCallback is optional and is skipped when null.
 */
package app.ui.helpers

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.IllUrlFilter
import app.core.NavigationTarget
import app.core.UrlNavigationInterceptor

class AccountWebViewClient(
    private val loadingCallback: (isDoneLoading: Boolean) -> Unit,
    private val urlHandler: UrlNavigationInterceptor,
    private val pageStartedCallback: ((Boolean) -> Unit)? = null,
    private val accountPageCallback : ((Boolean) -> Unit)? = null,
    private val accountUrlMatcher: IllUrlFilter? = null,
    private val bibPageCallback : ((Boolean) -> Unit)? = null,
    private val pageAddressCallback: ((String?) -> Unit)? = null,
    private val externalUrlCallback : ((String) -> Unit)? = null
) : WebViewClient() {

    /**
     * Each history update, reloads included, is also passed to the interceptor as a main-frame
     * navigation, and the interceptor's return value is ignored here.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (view != null && url != null){
            val uri = Uri.parse(url)
            urlHandler.shouldOverrideNavigation(view, uri, NavigationTarget.MAIN_FRAME)
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view :WebView?, url : String?) {
        super.onPageFinished(view, url)
        loadingCallback(false)
        // True only when the URL contains an AccountPage value, such as one containing
        // account/username; a null URL gives false.
        val onAccountPage = url?.let { url ->
            AccountPage.entries.any { url.contains(it.value) }
        } == true
        if (onAccountPage && view != null) {
            // The script listens for clicks on the first element named commit and calls the
            // AccountSwitch JavaScript object, so it only reaches the app if an object is exposed
            // under that name.
            view.loadUrl("javascript:(function() {\n" +
                    "                    document.getElementsByName('commit')[0].addEventListener('click', function(response) {\n" +
                    "                     AccountSwitch.accountSettingsSwitched(\"Updated account settings\");});\n" +
                    "                    })()")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Passes true when the starting URL contains any LinkPath value and false for a null URL;
        // the address callback receives the URL even when it is null.
        pageStartedCallback?.let { it(url?.let { url -> LinkPath.entries.any { url.contains(it.value) } } ?: false) }
        // The page now shown, e.g. what share sends.
        pageAddressCallback?.invoke(url)
        super.onPageStarted(view, url, favicon)
        loadingCallback(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null) {
            val url : Uri? = request.url
            if (url != null) {
                // These two callbacks fire for every request with a URL, subframes included,
                // before the override decision; without a matcher the account flag is false.
                accountPageCallback?.invoke(accountUrlMatcher?.isIllPageUrl(url) ?: false)
                bibPageCallback?.invoke(url.path?.contains(LinkPath.BIB_PAGE.value) ?: false)
                // Plain http URLs go to the external callback and are not loaded here, because
                // returning true cancels the WebView load.
                if(url.scheme == "http") {
                    externalUrlCallback?.invoke(url.toString())
                    return true
                }
            }
        }

        // The interceptor decides for other main-frame requests, while subframe requests and null
        // inputs fall back to the default.
        return if (view != null && request != null && request.isForMainFrame) {
            val url = request.url
            urlHandler.shouldOverrideNavigation(view, url, NavigationTarget.MAIN_FRAME)
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
