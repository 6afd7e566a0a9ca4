/*
 * Opens the app settings screen with an intent built from the fragment's activity, and
 * requireActivity throws if the fragment is detached.
 */
package app.webview

import app.ui.helpers.createAppSettingsIntent
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class FragmentNavigateAction(private val fragment: WebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(fragment.requireActivity().createAppSettingsIntent())
    }
}
