/*
 * Handles a menu item click according to an action code fixed at construction. It either shows the
 * checkout screen's description in a message dialog or sends the solvonia screen to checkout help.
 * Both paths return true, which reports the click as handled.
 */
package app.checkedout.ui;

import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;

import app.barcode.NavigationHelper;
import app.ratings.ui.DialogMessage;
import app.solvonia.ToCheckoutHelpAction;
import app.ui.helpers.ContextUtilsKt;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment;

/**
 * Action 0 expects a CheckoutFragment and every other value expects an SolvoNiaFragment. A
 * fragment of another type fails the cast on click.
 */
public final class CheckoutMenuItemListener implements MenuItem.OnMenuItemClickListener {

    /**
     * 0 picks the description dialog. Any other value, negative ones included, takes the
     * navigation path.
     */
    public final int action;

    public final DialogFragment fragment;

    public CheckoutMenuItemListener(DialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.action) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) fragment;
                {
                    // Only the second DialogMessage argument is set, to the current value of the
                    // description LiveData, which may be null. All other arguments, and the last
                    // showMessageDialog argument, are null.
                    ContextUtilsKt.showMessageDialog(checkoutFragment.requireContext(), new DialogMessage(null, checkoutFragment.getCheckoutViewModel().description.getValue(), null, null, null), null);
                    return true;
                }
        }
        SolvoNiaFragment solvoNiaFragment = (SolvoNiaFragment) fragment;
        {
            // The help destination is always built with the RFID_CHECKOUT presenter, whatever the
            // fragment's state.
            Presenter presenter = Presenter.RFID_CHECKOUT;
            NavigationHelper.navigate(solvoNiaFragment, new ToCheckoutHelpAction(presenter));
            return true;
        }
    }
}
