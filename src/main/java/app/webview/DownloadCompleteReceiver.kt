/*
 * Broadcast receiver that shows a neutral snackbar on the fragment's root view with the localized
 * download-completed message.
 */
package app.webview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.strings.DownloadStringKey
import app.ui.helpers.MessageTone
import app.ui.helpers.showSnackbar
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

internal class DownloadCompleteReceiver(private val fragment: WebViewFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // Any id other than the -1 fallback triggers the message, because the id is not checked
        // against a particular request.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // No download id in the broadcast, stop here
        if (id == -1L) return

        val message = fragment.webViewModel.getString(DownloadStringKey.DOWNLOAD_COMPLETED.key)
        // No snackbar appears when the fragment's binding is null, even though the message has
        // already been looked up.
        fragment.binding?.root?.let { showSnackbar(it, message, MessageTone.NEUTRAL, null, null, null) }
    }
}
