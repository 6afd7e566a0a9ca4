/*
 * Supplies the close-navigation label, read from the view model's preference storage on every
 * invocation.
 */
package app.userswitch

import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

class CloseLabelProvider(private val model: UserSwitchViewModel) : () -> String {
    override fun invoke(): String {
        return model.preferenceStorage.getString(CommonStringKey.NAVIGATE_CLOSE.key)
    }
}
