/*
 * Handles four kinds of LiveData emission for the checkout screen, picking its branch from the id
 * fixed at construction, so one instance serves one stream. Id 0 turns library-card UI events into
 * a cancelable dialog or a critical snackbar. Id 1 opens a bib action bottom sheet for a looked-up
 * item, and id 2 routes a finished checkout to the success or error screen. Any other id shows the
 * user's initials in the toolbar. Branches 1 and 2 act only while the view model's input mode is
 * SCANNER, so they stay silent during manual entry.
 */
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
import app.databinding.CheckoutBinding2;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.core.ViewState;

public final class CheckoutFragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged; ids 0 and 1 and the default branch cast the value straight
     * to their own type, so pairing an id with the wrong stream throws ClassCastException on the
     * first emission.
     */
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
                LibraryCardViewModel.UiEvent event = (LibraryCardViewModel.UiEvent) obj;
                int i = CheckoutFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (event instanceof LibraryCardViewModel.UiEvent.Dialog) {
                    // The dialog's action is a ForcedCheckoutAction built from the fragment and
                    // this same event; events that are neither Dialog nor Snackbar fall through
                    // and are ignored.
                    ContextUtilsKt.showCancelableDialog(this.fragment.requireContext(), ((LibraryCardViewModel.UiEvent.Dialog) event).getMessage(), new ForcedCheckoutAction(this.fragment, (LibraryCardViewModel.UiEvent.Dialog) event));
                    return;
                }
                if (event instanceof LibraryCardViewModel.UiEvent.Snackbar) {
                    ViewDataBinding viewDataBinding = this.fragment.binding;
                    if (viewDataBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = viewDataBinding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(view);
                    String str = ((LibraryCardViewModel.UiEvent.Snackbar) event).getMessage().getDescription();
                    // Snackbar events always use the CRITICAL tone, and only the message's
                    // description text is shown.
                    MessageTone messageTone = MessageTone.CRITICAL;
                    SnackbarUtils.styleSnackbar(snackbar, str, messageTone);
                    snackbar.show();
                    return;
                }
                return;
            case 1:
                kotlin.Pair pair = (kotlin.Pair) obj;
                int i2 = CheckoutFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null pair or any input mode other than SCANNER returns early, so no sheet
                // opens during manual entry.
                if (this.fragment.getCheckoutViewModel().getInputModeLive().getValue() != InputMethod.SCANNER || pair == null) {
                    return;
                }
                SearchBibData searchBibData = (SearchBibData) pair.getFirst();
                BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) pair.getSecond();
                // These checks throw if either element of the pair is null, before any sheet is
                // built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchBibData, "bibData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibAvailabilityFormat, "bibAvailabilityFormat");
                BibActionBottomSheet bibActionBottomSheet = new BibActionBottomSheet();
                Bundle bundle = new Bundle();
                // The two values reach the sheet as parcelable arguments under the keys "bibData"
                // and "availabilityData"; renaming a key here means renaming it wherever those
                // arguments are read.
                bundle.putParcelable("bibData", searchBibData);
                bundle.putParcelable("availabilityData", bibAvailabilityFormat);
                bibActionBottomSheet.setArguments(bundle);
                // The fragment is the sheet's listener, the sheet is put in on-hold mode, and its
                // dismissal goes to a LeaveDialogResultHandler for this fragment.
                bibActionBottomSheet.setListener(this.fragment);
                bibActionBottomSheet.setOnHold(true);
                bibActionBottomSheet.setOnDismissListener(new LeaveDialogResultHandler(this.fragment));
                // Showing through the child fragment manager ties the sheet to this fragment
                // rather than to the activity; no tag is given.
                bibActionBottomSheet.show(this.fragment.getChildFragmentManager(), (String) null);
                return;
            case 2:
                CheckoutFragment checkoutFragment = this.fragment;
                int i3 = CheckoutFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // The instanceof test lets values that are not ViewState pass silently, and states
                // other than Success and Error, such as loading, also do nothing here.
                if (checkoutFragment.getCheckoutViewModel().getInputModeLive().getValue() == InputMethod.SCANNER && (obj instanceof ViewState)) {
                    ViewState viewState = (ViewState) obj;
                    if (viewState instanceof ViewState.Success) {
                        Presenter presenter = Presenter.BARCODE_CHECKOUT;
                        CheckoutSuccessFragment checkoutSuccessFragment = new CheckoutSuccessFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("presenter", presenter);
                        checkoutSuccessFragment.setArguments(bundle2);
                        // On success a CheckoutSuccessFragment tagged with the BARCODE_CHECKOUT
                        // presenter is passed to resetAndNavigateBack.
                        this.fragment.resetAndNavigateBack(checkoutSuccessFragment);
                        return;
                    } else {
                        if (viewState instanceof ViewState.Error) {
                            CheckoutViewModel checkoutViewModel = this.fragment.getCheckoutViewModel();
                            CheckoutAction checkoutAction = CheckoutAction.CHECKOUT;
                            // The error type is set to CHECKOUT before navigating, so it is
                            // already on the view model when resetAndNavigateBack receives the
                            // error fragment.
                            checkoutViewModel.getCheckoutErrorType().setValue(checkoutAction);
                            CheckoutFragment checkoutFragment2 = this.fragment;
                            int i4 = CheckoutErrorFragment.INITIAL_STATE;
                            checkoutFragment2.resetAndNavigateBack(CheckoutErrorFragment.Factory.newInstance(Presenter.BARCODE_CHECKOUT));
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                String str2 = (String) obj;
                int i5 = CheckoutFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CheckoutBinding2 checkoutBinding = this.fragment.binding;
                if (checkoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = checkoutBinding.toolbar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "");
                View findAvatarView = this.fragment.findAvatarView(toolbar);
                if (findAvatarView != null) {
                    // 8 is View.GONE, removing the avatar from layout so the initials can take its
                    // place; either lookup may return null when the toolbar lacks that view.
                    findAvatarView.setVisibility(8);
                }
                TextView findInitialsView = this.fragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    findInitialsView.setVisibility(0);
                    findInitialsView.setText(str2);
                    findInitialsView.setContentDescription(this.fragment.getCheckoutViewModel().getSwitchDescription());
                }
                MenuItem findSwitchMenuItem = this.fragment.findSwitchMenuItem(toolbar);
                // The switch item gets the switch description as both content description and
                // title; the item is used without a null check, so findSwitchMenuItem must find
                // it.
                MenuItemCompat.setContentDescription(findSwitchMenuItem, this.fragment.getCheckoutViewModel().getSwitchDescription());
                findSwitchMenuItem.setTitle(this.fragment.getCheckoutViewModel().getSwitchDescription());
                return;
        }
    }
}
