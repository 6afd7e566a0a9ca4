package app.checkedout.ui

import android.view.View

class ResetStateOnClick(val fragment: CheckoutFinishFragment) : Function1<View, Unit> {

    /**
     * Same steps as CheckoutBackDialog.onBackPressed, so change both together.
     */
    override fun invoke(view: View) {
        fragment.H0(false, false)
        fragment.checkoutViewModel.value.isLoading.j(true)
        fragment.rfidViewModel.value.isLoading.j(true)
    }
}
