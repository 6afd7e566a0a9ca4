/*
 * Reacts to a fragment result that flags the account setting as switched. It notifies the view
 * model and then reloads the user information in the view model's coroutine scope.
 */
package app.settings.unregister

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

class AccountSettingSwitchListener(
    private val fragment: UnregisterAccountFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // A missing flag reads as false, so results without it are ignored.
        if (bundle.getBoolean("accountSettingSwitched")) {
            with(fragment) {
                with(unregisterViewModel) {
                    onSettingChanged()
                    viewModelScope.launch {
                        loadUserInformation(unregisterViewModel)
                    }
                }
            }
        }
    }
}
