package app.settings.unregister

import androidx.lifecycle.viewModelScope
import app.core.ViewState
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

/**
 * Handles the submission of the unregister account request.
 *
 * Sets dismissEvents to ViewState.Loading and launches a coroutine
 * that performs the account removal.
 *
 * @property fragment The UnregisterAccountFragment instance
 */
class UnregisterSubmitHandler(
    private val fragment: UnregisterAccountFragment
) : (MaterialDialog) -> Unit {

    /**
     * Handles the submission of the unregister request.
     *
     * @param loadingDialog The dialog instance (unused, passed by callback signature)
     */
    override fun invoke(loadingDialog: MaterialDialog) {
        with(fragment) {
            with(unregisterViewModel) {
                // Loading is set synchronously, before the coroutine starts, so observers see it
                // before the removal begins.
                dismissEvents.value = ViewState.Loading
                viewModelScope.launch {
                    // The removal runs in viewModelScope, so it is cancelled only when the
                    // ViewModel is cleared.
                    unregisterAccount(unregisterViewModel)
                }
            }
        }
    }
}
