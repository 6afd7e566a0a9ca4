/*
 * A deferred action that has the fragment's library card view model refresh an Item action's card
 * in forced mode; any other Action type throws ClassCastException.
 */
package app.checkedout.ui

import app.librarycard.SwitchMode
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class ForcedCardRefresh(
    private val fragment: CheckedOutItemsFragment,
    private val action: LibraryCardViewModel.Action,
) : () -> Unit {

    override fun invoke() {
        fragment.libraryCardViewModel.apply {
            val itemValue = (action as LibraryCardViewModel.Action.Item).card
            refreshCard(itemValue, SwitchMode.FORCED)
        }
    }


}
