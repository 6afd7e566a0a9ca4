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

/**
 * Observer for CheckedOutItemsFragment: id 0 announces loading, 1 reacts to a card change, and any
 * other id confirms a card switch.
 */
public final class DisplayItemsObserver implements Observer {
    public final int id;
    public final CheckedOutItemsFragment fragment;

    public DisplayItemsObserver(CheckedOutItemsFragment checkedOutItemsFragment, int i) {
        this.id = i;
        this.fragment = checkedOutItemsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        CheckedOutItemsFragment checkedOutItemsFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CheckedOutItemsFragment.INITIAL_INDEX;
                pf.j_2.f("this$0", checkedOutItemsFragment);
                // Only the Loading state is announced for accessibility; other states pass
                // silently.
                if (obj instanceof ViewState.Loading) {
                    ViewDataBinding viewDataBinding = checkedOutItemsFragment.binding;
                    if (viewDataBinding != null) {
                        View view = viewDataBinding.A;
                        pf.j_2.e("binding.root", view);
                        ViewUtilsKt.announceForAccessibility(view, checkedOutItemsFragment.getDisplayViewModel().getLoadingAnnouncement());
                        return;
                    }
                    pf.j_2.l("binding");
                    throw null;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                int i3 = CheckedOutItemsFragment.INITIAL_INDEX;
                pf.j_2.f("this$0", checkedOutItemsFragment);
                pf.j_2.e("it", bool);
                // Only true triggers the refresh, and false is ignored. Order: success message
                // first, then shelves state to Loading, then items and cards reloaded, then the
                // flag passed to the shared view model.
                if (bool.booleanValue()) {
                    ViewDataBinding viewDataBinding2 = checkedOutItemsFragment.binding;
                    if (viewDataBinding2 == null) {
                        pf.j_2.l("binding");
                        throw null;
                    }
                    View view2 = viewDataBinding2.A;
                    pf.j_2.e("binding.root", view2);
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(view2);
                    SnackbarUtils.styleSnackbar(snackbar, checkedOutItemsFragment.getLibraryCardViewModel().getCardChangedMessage(), MessageTone.SUCCESS);
                    snackbar.i();
                    ViewState.Loading loading = ViewState.Loading.INSTANCE;
                    checkedOutItemsFragment.getDisplayViewModel().shelvesInfoState.j(loading);
                    DisplayCheckedOutItemsViewModel displayViewModel = checkedOutItemsFragment.getDisplayViewModel();
                    androidx.lifecycle.v_2 shelvesInfoState = displayViewModel.shelvesInfoState;
                    if (!(shelvesInfoState.d() instanceof ViewState.Success)) {
                        shelvesInfoState.j(loading);
                    }
                    displayViewModel.loadItems();
                    checkedOutItemsFragment.getDisplayViewModel().loadItems();
                    checkedOutItemsFragment.getLibraryCardViewModel().loadLibraryCards();
                    ((SharedViewModel) checkedOutItemsFragment.sharedViewModel.getValue()).setRefreshRequired(bool.booleanValue());
                    checkedOutItemsFragment.r0();
                    return;
                }
                return;
            default:
                df.i_2 pair = (df.i_2) obj;
                int i4 = CheckedOutItemsFragment.INITIAL_INDEX;
                pf.j_2.f("this$0", checkedOutItemsFragment);
                // The first value decides whether anything is shown. The second picks the message:
                // MANUAL gives the manual-card text, and any other mode gives the scanned-card
                // text.
                if (((Boolean) pair.j).booleanValue()) {
                    ViewDataBinding viewDataBinding3 = checkedOutItemsFragment.binding;
                    if (viewDataBinding3 == null) {
                        pf.j_2.l("binding");
                        throw null;
                    }
                    View view3 = viewDataBinding3.A;
                    pf.j_2.e("binding.root", view3);
                    Snackbar snackbar2 = SnackbarUtils.makeSnackbar(view3);
                    SnackbarUtils.styleSnackbar(snackbar2, pair.k == SwitchMode.MANUAL ? checkedOutItemsFragment.getLibraryCardViewModel().getManualCardMessage() : checkedOutItemsFragment.getLibraryCardViewModel().getScannedCardMessage(), MessageTone.SUCCESS);
                    snackbar2.i();
                    return;
                }
                return;
        }
    }
}
