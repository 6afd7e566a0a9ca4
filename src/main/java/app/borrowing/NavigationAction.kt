/*
 * Where a tapped row leads. Web-view navigation, carrying its fragment arguments, is the only
 * kind.
 */
package app.borrowing

import app.webview.WebViewFragmentArgs

sealed class NavigationAction {

    data class WebView(val navArgs: WebViewFragmentArgs) : NavigationAction()

}
