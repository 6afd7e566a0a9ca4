/*
 * Shows or hides the toolbar's share menu item to match the flag, and does nothing when the
 * fragment's binding or toolbar is null.
 */
package app.webview

import android.view.MenuItem
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class ShareablePageHandler(private val fragment: WebViewFragment) : (Boolean) -> Unit {
    override fun invoke(shareAvailable: Boolean) {
        fragment.binding?.toolbar?.let { toolbar ->
            val shareItem: MenuItem = toolbar.menu.findItem(R.id.action_share)
            shareItem.isVisible = shareAvailable
        }
    }
}
