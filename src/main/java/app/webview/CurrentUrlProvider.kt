package app.webview

import com.selsanex.ui.fragments.shared.webview.WebViewViewModel

class CurrentUrlProvider(private val viewModel: WebViewViewModel) : () -> String {
    /**
     * The signed-in user's stored display name; a missing name becomes an empty string.
     */
    override fun invoke(): String = viewModel.sharedPreferenceStorage.userDisplayName.orEmpty()
}
