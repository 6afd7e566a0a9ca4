/*
 * Full-screen dialog whose back press closes the finish fragment and sets the loading flags.
 */
package app.checkedout.ui

import android.app.Dialog
import android.content.Context
import com.selsanex.surreypl.R

class CheckoutBackDialog(val fragment: CheckoutFinishFragment, context: Context) : Dialog(context, R.style.AppTheme_Dialog_FullScreen) {
    /**
     * Does not call super, so the dialog's default back handling does not run.
     */
    override fun onBackPressed() {
        fragment.dismiss()
        fragment.checkoutViewModel.value.isLoading.value = true
        fragment.rfidViewModel.value.isLoading.value = true
    }
}
