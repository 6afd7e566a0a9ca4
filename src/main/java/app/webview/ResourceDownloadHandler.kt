/*
 * Forwards each string it receives to the fragment's downloadWithPermission.
 */
package app.webview

import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class ResourceDownloadHandler(private val fragment: WebViewFragment) : (String) -> Unit {
    override fun invoke(data: String) {
        fragment.downloadWithPermission(data)
    }
}
