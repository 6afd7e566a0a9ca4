/*
 * Suspending action that asks the view model's session manager to refresh the session and, if that
 * succeeds, sets the navigation URL again.
 */
package app.settings.nav

import app.network.AddCardResult
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel

class RecreateSessionCoroutine(val viewModel: SettingsWebViewViewModel) {
    suspend operator fun invoke() {
        val sessionResult = viewModel.sessionManager.refreshSession()
        // Any non-Success result leaves the URL untouched, and a null URL is not set again either.
        if (sessionResult is AddCardResult.Success) {
            // Re-emit the current URL to its observers.
            viewModel.navigationUrl.value?.let { viewModel.navigationUrl.value = it }
        }
    }
}
