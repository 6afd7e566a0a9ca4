package app.borrowing;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import i9.z_2;

import app.databinding.BorrowingBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;
import app.core.ViewState;

// One observer class for several LiveData streams; observerType selects the handler.
public final class BorrowingStateObserver implements Observer<Object> {
    /**
     * 0 handles view states, 1 an initials string, and any other value a
     * LibraryCardViewModel.Action.
     */
    public final int observerType;
    public final BorrowingFragment fragment;

    public BorrowingStateObserver(BorrowingFragment fragment, int i) {
        this.observerType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerType;
        BorrowingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int flags = BorrowingFragment.FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // obj is not cast, so any state is accepted; only Loading produces an
                // announcement.
                if (obj instanceof ViewState.Loading) {
                    BorrowingBinding borrowingBinding = fragment.binding;
                    if (borrowingBinding != null) {
                        View view = borrowingBinding.A;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        ViewUtilsKt.announceForAccessibility(view, fragment.getBorrowingViewModel().getLoadingAnnouncement());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                String str = (String) obj;
                int flags1 = BorrowingFragment.FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BorrowingBinding borrowingBinding2 = fragment.binding;
                if (borrowingBinding2 != null) {
                    Toolbar toolbar = borrowingBinding2.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "");
                    CircleImageView findAvatarView = fragment.findAvatarView(toolbar);
                    // This mirrors the avatar branch: avatar hidden, initials shown. A missing
                    // view skips only its own step.
                    if (findAvatarView != null) {
                        findAvatarView.setVisibility(8);
                    }
                    TextView findInitialsView = fragment.findInitialsView(toolbar);
                    if (findInitialsView != null) {
                        findInitialsView.setVisibility(0);
                        findInitialsView.setText(str);
                        // Screen readers hear the switch-account label, not the initials.
                        findInitialsView.setContentDescription(fragment.getBorrowingViewModel().getSwitchAccountLabel());
                    }
                    // The menu item gets the same label as its title.
                    MenuItem findSwitchMenuItem = fragment.findSwitchMenuItem(toolbar);
                    z_2.T1(findSwitchMenuItem, fragment.getBorrowingViewModel().getSwitchAccountLabel());
                    findSwitchMenuItem.setTitle(fragment.getBorrowingViewModel().getSwitchAccountLabel());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                LibraryCardViewModel.Action action = (LibraryCardViewModel.Action) obj;
                int flags2 = BorrowingFragment.FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ShowDialog opens a cancelable dialog carrying ForcedLibraryCardAction for this
                // fragment and action. ShowError shows a critical snackbar. Any other Action does
                // nothing.
                if (action instanceof LibraryCardViewModel.Action.ShowDialog) {
                    ContextUtilsKt.showCancelableDialog(fragment.A0(), ((LibraryCardViewModel.Action.ShowDialog) action).message, new ForcedLibraryCardAction(fragment, action));
                } else if (action instanceof LibraryCardViewModel.Action.ShowError) {
                    BorrowingBinding borrowingBinding3 = fragment.binding;
                    if (borrowingBinding3 != null) {
                        View view2 = borrowingBinding3.A;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                        Snackbar createSnackbar = SnackbarUtils.makeSnackbar(view2);
                        SnackbarUtils.styleSnackbar(createSnackbar, ((LibraryCardViewModel.Action.ShowError) action).error.message, MessageTone.CRITICAL);
                        createSnackbar.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
