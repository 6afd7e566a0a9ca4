/*
 * Handles a fragment result that flags the card as switched. It calls onSettingChanged and then
 * launches loadUserInformation in the view model's scope, so the reload is cancelled along with
 * the view model.
 */
package app.settings.unregister

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

class CardSwitchListener(
    private val fragment: UnregisterAccountFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("isCardSwitched")) {
            with(fragment) {
                with(unregisterViewModel) {
                    onSettingChanged()
                    // onSettingChanged has returned before this coroutine is launched.
                    viewModelScope.launch {
                        loadUserInformation(unregisterViewModel)
                    }
                }
            }
        }
    }
}
