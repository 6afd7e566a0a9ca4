package app.userswitch

import app.search.adapters.MultiTypeSearchAdapter
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import savedsearch.ui.MultiTypeListAdapter

/**
 * Registers a single view type: one MultiTypeListAdapter keyed by its own viewType. listener may
 * be null.
 */
class UserSwitchAdapter(userSwitchViewModel: UserSwitchViewModel, listener: LibraryCardSelectListener?) :
    MultiTypeSearchAdapter(
        mapOf(
            MultiTypeListAdapter(userSwitchViewModel, listener).let { adapter ->
                Pair(adapter.viewType, adapter)
            }
        )
    )
