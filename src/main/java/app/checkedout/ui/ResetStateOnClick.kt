/*
 * Click handler repeating the back dialog's steps: dismiss the finish fragment, then set both
 * loading flags.
 */
package app.checkedout.ui

import android.view.View

class ResetStateOnClick(val fragment: CheckoutFinishFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.dismiss()
        fragment.checkoutViewModel.value.isLoading.value = true
        fragment.rfidViewModel.value.isLoading.value = true
    }
}
