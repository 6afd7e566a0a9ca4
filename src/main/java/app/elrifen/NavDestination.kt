/*
 * Sealed set of navigation destinations. Its one case, WebView, carries web view fragment
 * arguments and takes its equality, hash and text from them alone.
 */
package app.elrifen

import app.webview.WebViewFragmentArgs

sealed class NavDestination {
    class WebView(val navArgs: WebViewFragmentArgs) : NavDestination() {
        /**
         * Two WebView destinations are equal exactly when their navArgs are equal, which matches
         * hashCode returning the navArgs hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebView) return false
            if (navArgs != other.navArgs) return false
            return true
        }

        override fun hashCode(): Int {
            return navArgs.hashCode()
        }

        override fun toString(): String {
            return "WebView(navArgs=$navArgs)"
        }
    }
}
