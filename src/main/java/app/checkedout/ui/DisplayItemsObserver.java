/*
 * Reacts to three streams on the checked-out items screen, choosing its branch by the id given at
 * construction. Id 0 announces loading through accessibility. Id 1 reacts to a library-card change
 * with a success message and a reload of items and cards. Any other id confirms a card switch with
 * a message chosen by how the card was switched. False flags and non-loading states are ignored.
 */
package app.checkedout.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;
import app.core.ViewState;
import app.librarycard.SwitchMode;

public final class DisplayItemsObserver implements Observer {
    public final int id;
    public final CheckedOutItemsFragment fragment;

    /**
     * The id picks the branch in onChanged and must match the observed stream, since branches
     * other than 0 cast the value directly.
     */
    public DisplayItemsObserver(CheckedOutItemsFragment checkedOutItemsFragment, int i) {
        this.id = i;
        this.fragment = checkedOutItemsFragment;
    }

    /** The same, with the arguments in the order the fragment passes them. */
    public DisplayItemsObserver(int i, CheckedOutItemsFragment checkedOutItemsFragment) {
        this(checkedOutItemsFragment, i);
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        CheckedOutItemsFragment checkedOutItemsFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutItemsFragment, "this$0");
                // Only the Loading state is announced, using the view model's loading text on the
                // root view; other states produce no announcement.
                if (obj instanceof ViewState.Loading) {
                    ViewDataBinding viewDataBinding = checkedOutItemsFragment.binding;
                    if (viewDataBinding != null) {
                        View view = viewDataBinding.getRoot();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        view.announceForAccessibility(checkedOutItemsFragment.getDisplayViewModel().getLoadingAnnouncement());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                int i3 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutItemsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A true value means the card changed; false does nothing, and null fails the
                // not-null check just above.
                if (bool.booleanValue()) {
                    ViewDataBinding viewDataBinding2 = checkedOutItemsFragment.binding;
                    if (viewDataBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = viewDataBinding2.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(view2);
                    // The card-changed message is shown with the SUCCESS tone before any reloading
                    // starts.
                    SnackbarUtils.styleSnackbar(snackbar, checkedOutItemsFragment.getLibraryCardViewModel().getCardChangedMessage(), MessageTone.SUCCESS);
                    snackbar.show();
                    ViewState.Loading loading = ViewState.Loading.INSTANCE;
                    // The shelves state is set to Loading before loadItems runs, so observers of
                    // that state see loading first.
                    checkedOutItemsFragment.getDisplayViewModel().getShelvesInfoState().setValue(loading);
                    DisplayCheckedOutItemsViewModel displayViewModel = checkedOutItemsFragment.getDisplayViewModel();
                    androidx.lifecycle.MutableLiveData shelvesInfoState = displayViewModel.getShelvesInfoState();
                    if (!(shelvesInfoState.getValue() instanceof ViewState.Success)) {
                        shelvesInfoState.setValue(loading);
                    }
                    displayViewModel.loadItems();
                    checkedOutItemsFragment.getDisplayViewModel().loadItems();
                    // Cards are reloaded after the items, and then the shared view model's
                    // card-switched flag is set to the received true value.
                    checkedOutItemsFragment.getLibraryCardViewModel().loadLibraryCards();
                    ((SharedViewModel) checkedOutItemsFragment.sharedViewModel.getValue()).setCardSwitched(bool.booleanValue());
                    // onResume is called directly so the fragment's resume logic runs again after
                    // the reload, without a lifecycle change.
                    checkedOutItemsFragment.onResume();
                    return;
                }
                return;
            default:
                kotlin.Pair pair = (kotlin.Pair) obj;
                int i4 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutItemsFragment, "this$0");
                // The pair holds a Boolean flag first and a SwitchMode second; a false flag shows
                // nothing, MANUAL picks the manual-card message and any other mode the
                // scanned-card message.
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    ViewDataBinding viewDataBinding3 = checkedOutItemsFragment.binding;
                    if (viewDataBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = viewDataBinding3.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "binding.root");
                    Snackbar snackbar2 = SnackbarUtils.makeSnackbar(view3);
                    SnackbarUtils.styleSnackbar(snackbar2, pair.getSecond() == SwitchMode.MANUAL ? checkedOutItemsFragment.getLibraryCardViewModel().getManualCardMessage() : checkedOutItemsFragment.getLibraryCardViewModel().getScannedCardMessage(), MessageTone.SUCCESS);
                    snackbar2.show();
                    return;
                }
                return;
        }
    }
}
