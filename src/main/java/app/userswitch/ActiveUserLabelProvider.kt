/*
 * Supplies the active-user card label from the view model's preference storage, upper-cased with
 * Kotlin's locale-independent uppercase().
 */
package app.userswitch

import app.strings.LibraryCardKey
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

class ActiveUserLabelProvider(private val model: UserSwitchViewModel) : () -> String {
    override fun invoke() : String {
        return model.preferenceStorage.getString(LibraryCardKey.ACTIVE_USER_CARD_LABEL.key).uppercase()
    }
}
