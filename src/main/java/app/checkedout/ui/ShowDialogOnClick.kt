package app.checkedout.ui

import android.view.View
import com.selsanex.helpers.Presenter

/**
 * Opens a new list of the visit's items on every click; the view argument is ignored.
 */
class ShowDialogOnClick(val fragment: CheckoutFinishFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        CheckedOutItemsFragment.newInstance(Presenter.CHECKOUT_FINISH).show(
            fragment.parentFragmentManager,
            null
        )
    }
}
