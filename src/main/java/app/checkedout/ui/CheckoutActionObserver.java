/*
 * Reacts to LiveData changes for the checkout screen, with one observer class serving several
 * sources. The index given at construction picks the branch of onChanged, and each branch casts
 * the emitted value to its own type. Index 0 shows scanner errors in the fragment's snackbar.
 * Index 1 re-emits the checked-out items list, index 2 leaves the screen once a flag turns true,
 * and index 3 loads an avatar image into the toolbar. Any other index finishes a card switch.
 * Branches read the fragment's view models, binding and snackbar when the value arrives, so these
 * must be set by then.
 */
package app.checkedout.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.CheckoutBinding2;
import app.barcode.NavigationHelper;
import app.ratings.ui.SnackbarUtils;
import app.errors.ErrorMessage;
import app.ui.helpers.MessageTone;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

public final class CheckoutActionObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged; the values this observer receives must have the type that
     * branch casts to, or a ClassCastException follows.
     */
    public final int index;
    /**
     * Fragment whose view models, binding, snackbar and toolbar finders every branch uses.
     */
    public final CheckoutFragment fragment;

    public CheckoutActionObserver(CheckoutFragment checkoutFragment, int i) {
        this.index = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.index;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (index) {
            case 0: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // Errors are ignored unless the input mode is SCANNER, so in other modes neither
                // the snackbar nor the scan-button reset happens.
                if (checkoutFragment.getCheckoutViewModel().getInputModeLive().getValue() == InputMethod.SCANNER) {
                    // A message is shown only when it is non-null and StringUtils.hasText accepts
                    // it.
                    if ((errorMessage != null ? errorMessage.message : null) != null && StringUtils.hasText(errorMessage.message)) {
                        Snackbar snackbar = checkoutFragment.snackbar;
                        // The fragment's existing snackbar is reused: if the field is null or the
                        // snackbar is already on screen, this message is dropped rather than
                        // replacing the visible one.
                        if (snackbar != null && !snackbar.isShown()) {
                            Snackbar snackbar2 = checkoutFragment.snackbar;
                            if (snackbar2 != null) {
                                SnackbarUtils.styleSnackbar(snackbar2, errorMessage.message, errorMessage.tone);
                                snackbar2.show();
                            }
                        }
                    }
                    // Checked separately from the message, so a BARCODE_NOT_DETECTED error
                    // re-enables the scan button even when no text is shown.
                    if ((errorMessage != null ? errorMessage.error : null) == BarcodeSearchError.BARCODE_NOT_DETECTED) {
                        checkoutFragment.getCheckoutViewModel().updateScanButtonEnabled(true);
                    }
                }
                return;
            }
            case 1: {
                Boolean changed = (Boolean) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutViewModel checkoutViewModel = checkoutFragment.getCheckoutViewModel();
                // Setting the list to its current value makes LiveData dispatch it again, so the
                // list's observers rerun with unchanged data; the Boolean received here is never
                // read.
                checkoutViewModel.getCheckedOutItemsByUser().setValue(checkoutViewModel.getCheckedOutItemsByUser().getValue());
                return;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // A null emission throws here; otherwise only true acts, and false does nothing.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool) {
                    // Loading is reset to false before NavigationHelper.navigateBack leaves this
                    // screen.
                    checkoutFragment.getCheckoutViewModel().isLoading().setValue(Boolean.FALSE);
                    NavigationHelper.navigateBack(checkoutFragment);
                }
                return;
            }
            case 3: {
                String url = (String) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutBinding2 binding = checkoutFragment.binding;
                if (binding == null) {
                    // Throws when the fragment's binding field is still null, so the line after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "");
                // The initials view is hidden and the avatar shown; either lookup may return null,
                // and each one is checked before use.
                View findInitialsView = checkoutFragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    findInitialsView.setVisibility(8);
                }
                CircleImageView findAvatarView = checkoutFragment.findAvatarView(toolbar);
                if (findAvatarView != null) {
                    findAvatarView.setVisibility(0);
                    // Glide builds a drawable request from the avatar's own context, loads the
                    // emitted URL and puts the result into the avatar view.
                    com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(findAvatarView.getContext()).asDrawable();
                    request = request.load(url);
                    request.into(findAvatarView);
                }
                return;
            }
            default: {
                Boolean bool2 = (Boolean) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Only a true emission counts as a finished card switch.
                if (bool2) {
                    ViewDataBinding binding = checkoutFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // A new snackbar on the binding root, separate from the fragment's scanner
                    // snackbar, shows the card view model's OK text in the success tone.
                    Snackbar create = SnackbarUtils.makeSnackbar(root);
                    SnackbarUtils.styleSnackbar(create, checkoutFragment.getLibraryCardViewModel().getOkText().getValue(), MessageTone.SUCCESS);
                    create.show();
                    // After the message, the checkout view model is reinitialised, the card view
                    // model is told of the switch, and the shared view model gets the true flag.
                    // Then onResume is called directly so the fragment's resume steps run again.
                    checkoutFragment.getCheckoutViewModel().initViewModel();
                    checkoutFragment.getLibraryCardViewModel().onCardSwitched();
                    checkoutFragment.getSharedViewModel().setCardSwitched(bool2);
                    checkoutFragment.onResume();
                }
                return;
            }
        }
    }
}
