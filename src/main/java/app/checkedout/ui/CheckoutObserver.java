/*
 * Keeps the checkout toolbar and scanner in step with view-model values, with one observer class
 * serving several LiveData sources. The index fixed at construction picks the onChanged branch and
 * the type each value is cast to. Index 0 maps a torch state Integer to the flash icon, 1 shows a
 * success snackbar for a card-switch result, 2 turns the barcode scanner on or off, and 3 passes a
 * string to the initials view's background tint. Any other index sets the switch menu item's title
 * and the content descriptions of the avatar and initials views. Branches reach into the
 * fragment's binding, scanner and toolbar finders, which must be initialised before values arrive.
 */
package app.checkedout.ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.CheckoutBinding2;
import app.librarycard.SwitchMode;
import app.ratings.ui.SnackbarUtils;
import kotlin.Pair;
import barcode.BarcodeScanner;
import app.ui.helpers.MessageTone;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.MenuItemCompat;

public final class CheckoutObserver implements androidx.lifecycle.Observer {
    /**
     * Branch selector for onChanged; the values this observer receives must match the type that
     * branch casts to.
     */
    public final int index;
    public final CheckoutFragment fragment;

    public CheckoutObserver(CheckoutFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.index;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (index) {
            case 0: {
                Integer torchState = (Integer) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // A state of 1 picks the flash-on icon; null or any other value picks flash-off,
                // so 0 and 2 both show ic_flash_off.
                int icon = torchState == null || torchState.intValue() != 1 ? R.drawable.ic_flash_off
                        : R.drawable.ic_flash_on;
                CheckoutBinding2 binding = checkoutFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                MenuItem findTorchMenuItem = checkoutFragment.findTorchMenuItem(toolbar);
                // requireContext throws when the fragment has no context, so this branch must not
                // be reached while the fragment is detached.
                Context context = checkoutFragment.requireContext();
                findTorchMenuItem.setIcon(ContextCompat.getDrawable(context, icon));
                return;
            }
            case 1: {
                Pair actionResult = (Pair) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // The pair's first element is a success flag: unboxing throws when it is null, and
                // false shows nothing.
                if ((Boolean) actionResult.getFirst()) {
                    ViewDataBinding binding = checkoutFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    Snackbar create = SnackbarUtils.makeSnackbar(root);
                    SwitchMode manual = SwitchMode.MANUAL;
                    // The text is the card view model's current switch message, read when the
                    // result arrives and styled in the success tone.
                    SnackbarUtils.styleSnackbar(create, actionResult.getSecond() == manual ? checkoutFragment.getLibraryCardViewModel().getSwitchMessage().getValue() : checkoutFragment.getLibraryCardViewModel().getSwitchMessage().getValue(), MessageTone.SUCCESS);
                    create.show();
                }
                return;
            }
            case 2: {
                Boolean enabled = (Boolean) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                BarcodeScanner barcodeScanner = checkoutFragment.scanner;
                if (barcodeScanner == null) {
                    // The fragment's scanner field must be set before this branch runs; a null
                    // field throws with the property name barcodeScanner.
                    Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                // The emitted flag goes straight into the scanner's active field; a null flag has
                // already thrown at the check above.
                barcodeScanner.active = enabled;
                return;
            }
            case 3: {
                String value = (String) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutBinding2 binding = checkoutFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                TextView findInitialsView = checkoutFragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    // The emitted string is handed unchanged to setBackgroundTint; nothing happens
                    // when the toolbar has no initials view.
                    ViewBindingAdaptersKt.setBackgroundTint(findInitialsView, value);
                }
                return;
            }
            default: {
                String title = (String) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutBinding2 binding = checkoutFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "");
                View findAvatarView = checkoutFragment.findAvatarView(toolbar);
                if (findAvatarView != null) {
                    // Avatar and initials get the same content description, so accessibility
                    // services read the same text whichever view is visible.
                    findAvatarView.setContentDescription(title);
                }
                View findInitialsView = checkoutFragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    findInitialsView.setContentDescription(title);
                }
                MenuItem findSwitchMenuItem = checkoutFragment.findSwitchMenuItem(toolbar);
                // The switch menu item receives the same text as its title and, through
                // MenuItemCompat, as its tooltip.
                findSwitchMenuItem.setTitle(title);
                MenuItemCompat.setTooltipText(findSwitchMenuItem, title);
                return;
            }
        }
    }
}
