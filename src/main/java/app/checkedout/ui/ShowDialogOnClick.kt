package app.checkedout.ui

import android.view.View

/**
 * Creates a new LibraryCardDialogFragment on every click; the view argument is ignored.
 */
class ShowDialogOnClick(val fragment: CheckoutFinishFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        LibraryCardDialogFragment().M0(
            fragment.W(),
            null
        )
    }
}
