package checkedout

import app.core.ViewState
import com.selsanex.core.datamodels.CheckedOutItem

/**
 * The checkout's state as the screen shows it: the progress bar while loading, the success
 * dialog or the error screen after.
 */
class CheckoutStatusMapper {
    fun map(state: ViewState<CheckedOutItem>): ViewState<CheckedOutItem> = state
}
