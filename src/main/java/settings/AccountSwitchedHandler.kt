/*
 * Refreshes the user session when a result bundle carries a true "accountSettingSwitched" flag,
 * all inside the view model's coroutine scope. On success it renames the default card to the
 * stored user name and rebuilds the Settings list items. Any other result records an event and a
 * message through the logger.
 */
package settings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.network.AddCardResult
import com.selsanex.ui.fragments.settings.SettingsFragment
import kotlinx.coroutines.launch

class AccountSwitchedHandler(
    private val fragment: SettingsFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(_request_key: String, bundle: Bundle) {
        // A missing key reads as false, so bundles without the flag are ignored.
        if (!bundle.getBoolean("accountSettingSwitched")) {
            return
        }
        with(fragment) {
        viewModel.viewModelScope.launch {
            when (viewModel.userSessionManager.refreshSession()) {
                is AddCardResult.Success -> {
                    val currentCard = viewModel.cardsRepository.getDefaultCard()
                    val updatedCard = currentCard?.let {
                        // Keeps the card's current name when the session store returns null for
                        // the user name.
                        val newName = viewModel.sessionStore.userName() ?: it.fullName
                        it.copy(fullName = newName)
                    }

                    if (updatedCard != null) {
                        viewModel.cardsRepository.updateCard(updatedCard)
                    }
                    // Runs even when there is no default card, so the list always reflects the
                    // refreshed session after a success.
                    viewModel._items.value = viewModel.buildItems()
                }

                else -> {

                    viewModel.logger.logEvent(
                        "User trying to refresh on Settings screen - on account switching",
                        mapOf("Action" to "automated")
                    )
                    viewModel.logger.logMessage("User trying to refresh on Settings screen - on account switching")
                }
            }
        }
        }
    }
}
