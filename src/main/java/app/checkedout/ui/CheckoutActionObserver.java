package app.checkedout.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.CheckoutBinding;
import app.barcode.NavigationHelper;
import app.ratings.ui.SnackbarUtils;
import app.scanner.ErrorMessage;
import app.ui.helpers.MessageTone;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

/**
 * Five observers in one class; index selects the branch and the value type it casts to, with index
 * 4 or more using the default branch.
 */
public final class CheckoutActionObserver implements androidx.lifecycle.w_2 {
    public final int index;
    public final CheckoutFragment fragment;

    public CheckoutActionObserver(CheckoutFragment checkoutFragment, int i) {
        this.index = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void i(Object obj) {
        int index = this.index;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (index) {
            case 0: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // Errors are handled only while the screen is SCANNER; other screens ignore them.
                if (checkoutFragment.getCheckoutViewModel().screen.d() == CheckoutScreen.SCANNER) {
                    // A message is shown only when it has text and an existing snackbar's h()
                    // returns false.
                    if ((errorMessage != null ? errorMessage.message : null) != null && StringUtils.hasText(errorMessage.message)) {
                        Snackbar snackbar = checkoutFragment.snackbar;
                        if (snackbar != null && !snackbar.h()) {
                            Snackbar snackbar2 = checkoutFragment.snackbar;
                            if (snackbar2 != null) {
                                SnackbarUtils.styleSnackbar(snackbar2, errorMessage.message, errorMessage.tone);
                                snackbar2.i();
                            }
                        }
                    }
                    // Only BARCODE_NOT_DETECTED re-enables the scan button; other errors leave it
                    // as it is.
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
                ((androidx.lifecycle.v_2) checkoutViewModel.checkedOutItemsByUser).j(checkoutViewModel.checkedOutItemsByUserLive.d());
                return;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // A null value fails here; true clears loading before navigating back, false does
                // nothing.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool) {
                    checkoutFragment.getCheckoutViewModel().isLoading.j(Boolean.FALSE);
                    NavigationHelper.navigateBack(checkoutFragment);
                }
                return;
            }
            case 3: {
                String url = (String) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutBinding binding = checkoutFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "");
                View findInitialsView = checkoutFragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the initials are hidden and the avatar
                    // is shown before the Glide load.
                    findInitialsView.setVisibility(8);
                }
                CircleImageView findAvatarView = checkoutFragment.findAvatarView(toolbar);
                if (findAvatarView != null) {
                    findAvatarView.setVisibility(0);
                    com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.d(findAvatarView.getContext()).l();
                    request.O = url;
                    request.Q = true;
                    request.A(findAvatarView);
                }
                return;
            }
            default: {
                Boolean bool2 = (Boolean) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // Null fails this check; only true runs the steps below, false is ignored.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2) {
                    ViewDataBinding binding = checkoutFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.A;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    Snackbar create = SnackbarUtils.makeSnackbar(root);
                    // The success text is read before reset() runs on the library card view model.
                    SnackbarUtils.styleSnackbar(create, checkoutFragment.getLibraryCardViewModel().getSuccessMessage(), MessageTone.SUCCESS);
                    create.i();
                    // Order: checkout view model is re-initialised, the card view model is reset,
                    // the shared model is notified, then r0().
                    checkoutFragment.getCheckoutViewModel().initViewModel();
                    checkoutFragment.getLibraryCardViewModel().reset();
                    ((SharedViewModel) checkoutFragment.sharedViewModel.getValue()).onCardChanged(bool2);
                    checkoutFragment.r0();
                }
                return;
            }
        }
    }
}
