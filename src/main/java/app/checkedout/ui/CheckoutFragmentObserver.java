package app.checkedout.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.MenuItemCompat;
import app.ratings.ui.SnackbarUtils;
import ui.bibactions.BibActionBottomSheet;
import app.databinding.CheckoutBinding;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.core.ViewState;

/**
 * Observer for CheckoutFragment. The id picks the stream: 0 library-card events, 1 a bib found by
 * scan, 2 the checkout result, and any other id the account initials in the toolbar.
 */
public final class CheckoutFragmentObserver implements Observer {
    public final int id;
    public final CheckoutFragment fragment;

    public CheckoutFragmentObserver(CheckoutFragment checkoutFragment, int i) {
        this.id = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                LibraryCardViewModel.Event event = (LibraryCardViewModel.Event) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                pf.j_2.f("this$0", this.fragment);
                // ShowDialog and ShowError are the only events handled; others have no effect.
                if (event instanceof LibraryCardViewModel.Event.ShowDialog) {
                    ContextUtilsKt.showCancelableDialog(this.fragment.A0(), ((LibraryCardViewModel.Event.ShowDialog) event).dialog, new ForcedCheckoutAction(this.fragment, event));
                    return;
                }
                if (event instanceof LibraryCardViewModel.Event.ShowError) {
                    ViewDataBinding viewDataBinding = this.fragment.binding;
                    if (viewDataBinding == null) {
                        pf.j_2.l("binding");
                        throw null;
                    }
                    View view = viewDataBinding.A;
                    pf.j_2.e("binding.root", view);
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(view);
                    String str = ((LibraryCardViewModel.Event.ShowError) event).error.message;
                    MessageTone messageTone = MessageTone.CRITICAL;
                    SnackbarUtils.styleSnackbar(snackbar, str, messageTone);
                    snackbar.i();
                    return;
                }
                return;
            case 1:
                df.i_2 pair = (df.i_2) obj;
                int i2 = CheckoutFragment.REQUEST_CODE;
                pf.j_2.f("this$0", this.fragment);
                // Scan results are acted on only in scanner mode. A null value, or any other input
                // mode, leaves the screen untouched.
                if (this.fragment.getCheckoutViewModel().inputMode.d() != InputMethod.SCANNER || pair == null) {
                    return;
                }
                // The first value is the bib record and the second its availability format, and
                // both must be non-null.
                SearchBibData searchBibData = (SearchBibData) pair.j;
                BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) pair.k;
                pf.j_2.f("bibData", searchBibData);
                pf.j_2.f("bibAvailabilityFormat", bibAvailabilityFormat);
                BibActionBottomSheet bibActionBottomSheet = new BibActionBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putParcelable("bibData", searchBibData);
                bundle.putParcelable("availabilityData", bibAvailabilityFormat);
                bibActionBottomSheet.E0(bundle);
                // Host, checkout flag and result handler are set as fields on the sheet instance,
                // not placed in the argument bundle.
                bibActionBottomSheet.hostFragment = this.fragment;
                bibActionBottomSheet.fromCheckout = true;
                bibActionBottomSheet.resultHandler = new LeaveDialogResultHandler(this.fragment);
                bibActionBottomSheet.M0(this.fragment.R(), (String) null);
                return;
            case 2:
                CheckoutFragment checkoutFragment = this.fragment;
                int i3 = CheckoutFragment.REQUEST_CODE;
                pf.j_2.f("this$0", checkoutFragment);
                // Only scanner mode reacts here. In other modes, or for a value that is not a
                // ViewState, the result is ignored.
                if (checkoutFragment.getCheckoutViewModel().inputMode.d() == InputMethod.SCANNER && (obj instanceof ViewState)) {
                    ViewState viewState = (ViewState) obj;
                    // Success replaces the flow with a success screen tagged BARCODE_CHECKOUT.
                    // Error records CHECKOUT as the failed action and shows the error screen. Any
                    // other state does nothing.
                    if (viewState instanceof ViewState.Success) {
                        Presenter presenter = Presenter.BARCODE_CHECKOUT;
                        CheckoutSuccessFragment checkoutSuccessFragment = new CheckoutSuccessFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("presenter", presenter);
                        checkoutSuccessFragment.E0(bundle2);
                        this.fragment.resetAndNavigateBack(checkoutSuccessFragment);
                        return;
                    } else {
                        if (viewState instanceof ViewState.Error) {
                            CheckoutViewModel checkoutViewModel = this.fragment.getCheckoutViewModel();
                            // The failed action is stored on the view model before the error
                            // screen is built and navigated to.
                            CheckoutAction checkoutAction = CheckoutAction.CHECKOUT;
                            checkoutViewModel.checkoutErrorType.j(checkoutAction);
                            CheckoutFragment checkoutFragment2 = this.fragment;
                            int i4 = CheckoutErrorFragment.INITIAL_STATE;
                            checkoutFragment2.resetAndNavigateBack(CheckoutErrorFragment.Companion.newInstance(Presenter.BARCODE_CHECKOUT));
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                String str2 = (String) obj;
                int i5 = CheckoutFragment.REQUEST_CODE;
                pf.j_2.f("this$0", this.fragment);
                CheckoutBinding checkoutBinding = this.fragment.binding;
                if (checkoutBinding == null) {
                    pf.j_2.l("binding");
                    throw null;
                }
                Toolbar toolbar = checkoutBinding.toolbar;
                pf.j_2.e("", toolbar);
                // Avatar and initials are exclusive: the avatar is hidden and the initials are
                // shown with the given text.
                View findAvatarView = this.fragment.findAvatarView(toolbar);
                if (findAvatarView != null) {
                    findAvatarView.setVisibility(8);
                }
                TextView findInitialsView = this.fragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    findInitialsView.setVisibility(0);
                    findInitialsView.setText(str2);
                    findInitialsView.setContentDescription(this.fragment.getCheckoutViewModel().getSwitchDescription());
                }
                // findSwitchMenuItem is used without a null check, so the toolbar must contain the
                // switch item. The same switch description serves as its title and its content
                // description.
                MenuItem findSwitchMenuItem = this.fragment.findSwitchMenuItem(toolbar);
                MenuItemCompat.setContentDescription(findSwitchMenuItem, this.fragment.getCheckoutViewModel().getSwitchDescription());
                findSwitchMenuItem.setTitle(this.fragment.getCheckoutViewModel().getSwitchDescription());
                return;
        }
    }
}
