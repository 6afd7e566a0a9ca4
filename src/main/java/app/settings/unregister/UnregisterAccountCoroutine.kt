package app.settings.unregister

import app.core.ViewState
import app.strings.ErrorStringKey
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel
import kotlinx.coroutines.CancellationException

/**
 * Removes the signed-in account on the library's server, then logs out. A failure leaves the
 * patron signed in, shows the server error and enables the button again.
 */
suspend fun unregisterAccount(unregisterViewModel: UnregisterAccountViewModel) {
    with(unregisterViewModel) {
        isEnabled.value = false
        startLoading()
        try {
            resourceProvider.unregisterAccount()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = getString(ErrorStringKey.SERVER_ERROR.key)
            failWith(message)
            isEnabled.value = true
            dismissEvents.value = ViewState.Error(message)
            return
        }
        userSessionManager.logout()
        loadingState.value = false
        dismissEvents.value = ViewState.Success(true)
    }
}

/** The label read first, then the hint of what a tap does, as one spoken text. */
fun String.joinAccessibilityText(hint: String): String = "$this, $hint"
