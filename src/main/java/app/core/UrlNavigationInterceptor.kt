/*
 * Contract that judges a WebView navigation by its URL and target and answers with a Boolean.
 */
package app.core

import android.net.Uri
import android.webkit.WebView

interface UrlNavigationInterceptor {
    fun shouldOverrideNavigation(
        webView: WebView,
        url: Uri,
        navigationTarget: NavigationTarget
    ): Boolean
}
