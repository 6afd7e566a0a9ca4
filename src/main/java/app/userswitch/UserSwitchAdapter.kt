/*
 * Search adapter built with a single delegate, a UserSwitchDelegate made from the view model and
 * listener and keyed by its model class.
 */
package app.userswitch

import app.search.adapters.MultiTypeSearchAdapter
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

class UserSwitchAdapter(userSwitchViewModel: UserSwitchViewModel, listener: LibraryCardSelectListener?) :
    MultiTypeSearchAdapter(
        mapOf(
            UserSwitchDelegate(userSwitchViewModel, listener).let { adapter ->
                Pair(adapter.modelClass, adapter)
            }
        )
    )
