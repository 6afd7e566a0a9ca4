/*
 * Full-screen dialog that takes over the back press during checkout. When items are checked out,
 * it asks for confirmation before leaving. The confirmation message joins a count-dependent
 * primary line and a secondary line with a blank line between them. Its finish and cancel buttons
 * route to LeaveCheckoutAction and CancelLeaveAction. With nothing checked out, the back press
 * navigates straight back without asking.
 */
package app.checkedout.ui

import android.app.Dialog
import android.content.Context
import app.barcode.NavigationHelper
import app.localization.PluralCountCategory
import app.ratings.ui.DialogMessage
import app.strings.CheckoutStringKey
import app.strings.SettingsStringKey
import app.ui.helpers.showInputDialog
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class CheckoutLeaveDialog(private val fragment: CheckoutFragment, context: Context) : Dialog(context, R.style.AppTheme_Dialog_FullScreen) {
    override fun onBackPressed() {
        with(fragment) {
            // A count of zero means nothing is pending, so the else branch leaves without a
            // prompt.
            if (checkoutViewModel.getCheckedOutCount() > 0) {
                // The plural helper gets the count with one key for the ONE category and one for
                // OTHER, so the text can differ between one item and several; the nonBreakingSpace
                // placeholder is filled with a non-breaking space between two plain spaces.
                showInputDialog(
                    requireContext(),
                    DialogMessage(
                        checkoutViewModel.getString(CheckoutStringKey.CHECKOUT_LEAVE_TITLE.key),
                        listOf(
                            NavigationHelper.getPluralString(
                                checkoutViewModel,
                                mapOf(
                                    PluralCountCategory.ONE to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE.key,
                                    PluralCountCategory.OTHER to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY.key,
                                ),
                                checkoutViewModel.getCheckedOutCount(),
                                mapOf("nonBreakingSpace" to " \u00A0 "),
                            ),
                            checkoutViewModel.getString(CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.key),
                        ).joinToString("\n\n"),
                        checkoutViewModel.getString(CheckoutStringKey.CHECKOUT_FINISH_TEXT.key),
                        checkoutViewModel.getString(SettingsStringKey.CANCEL.key),
                    ),
                    null,
                    LeaveCheckoutAction(fragment),
                    CancelLeaveAction,
                )
            } else {
                // Reached only when no items are checked out.
                NavigationHelper.navigateBack(fragment)
            }
        }
    }
}
