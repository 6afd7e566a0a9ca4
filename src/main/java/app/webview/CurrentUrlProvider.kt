package app.webview

import com.selsanex.ui.fragments.shared.webview.WebViewViewModel

class CurrentUrlProvider(private val viewModel: WebViewViewModel) : () -> String {
    /**
     * A missing stored URL becomes an empty string, never null.
     */
    override fun invoke(): String = viewModel.sharedPreferenceStorage.getCurrentUrl().orEmpty()
}
