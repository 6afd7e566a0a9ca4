package app.checkedout.ui

import app.barcode.NavigationHelper
import app.dialog.LoadingDialog
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class CloseFragmentAction(
    val fragment: CheckoutFragment,
) : Function1<LoadingDialog, Unit> {

    /**
     * The loading dialog argument is ignored and is not dismissed here.
     */
    override fun invoke(loadingDialog: LoadingDialog) {
        NavigationHelper.navigateBack(fragment)
    }
}
