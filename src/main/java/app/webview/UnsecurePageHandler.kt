package app.webview

import app.ui.helpers.openUrl
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class UnsecurePageHandler(private val fragment: WebViewFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        // requireContext throws if the fragment is no longer attached.
        fragment.requireContext().openUrl(url)
    }
}
