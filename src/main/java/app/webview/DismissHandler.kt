/*
 * Runs the fragment's back handling only when the flag passed in is true.
 */
package app.webview

import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class DismissHandler(private val fragment: WebViewFragment) : (Boolean) -> Unit {
    override fun invoke(canHandleBack: Boolean) {
        if (canHandleBack) fragment.handleBack()
    }
}
