package app.userswitch

import app.search.adapters.MultiTypeSearchAdapter
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import common.Preconditions
import savedsearch.ui.MultiTypeListAdapter

/**
 * Registers a single view type: one MultiTypeListAdapter keyed by its own viewType. listener may
 * be null.
 */
class UserSwitchAdapter(userSwitchViewModel: UserSwitchViewModel, listener: LibraryCardSelectListener?) :
    MultiTypeSearchAdapter(
        Preconditions.singletonMap(
            MultiTypeListAdapter(userSwitchViewModel, listener).let { adapter ->
                Pair(adapter.viewType, adapter)
            }
        )
    )
