/*
 * Dialog callback that navigates back from the checkout fragment; the dialog passed in is ignored
 * and not dismissed here.
 */
package app.checkedout.ui

import app.barcode.NavigationHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class CloseFragmentAction(
    val fragment: CheckoutFragment,
) : Function1<MaterialDialog, Unit> {

    override fun invoke(loadingDialog: MaterialDialog) {
        NavigationHelper.navigateBack(fragment)
    }
}
