/*
 * Handles three more borrowing-screen streams, chosen by observerType: page state, initials text
 * and library card UI events. A Loading state makes the root view send an accessibility
 * announcement. An initials string swaps the toolbar from avatar to initials and refreshes its
 * accessibility text. A UI event becomes either a cancelable dialog or a critical snackbar. The
 * fragment binding must exist whenever a handler reaches for it.
 */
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

import androidx.core.view.MenuItemCompat;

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
     * 0 takes any object and acts only on ViewState.Loading, 1 takes a String of initials, and any
     * other value takes a LibraryCardViewModel.UiEvent.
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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any state other than Loading is ignored, and so is null, since instanceof is
                // false for it.
                if (obj instanceof ViewState.Loading) {
                    BorrowingBinding borrowingBinding = fragment.binding;
                    if (borrowingBinding != null) {
                        View view = borrowingBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        // The announcement tells screen readers that loading is in progress, using
                        // a label supplied by the borrowing view model.
                        ViewUtilsKt.sendAnnouncement(view, fragment.getBorrowingViewModel().getLoadingAccessibilityLabel());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BorrowingBinding borrowingBinding2 = fragment.binding;
                if (borrowingBinding2 != null) {
                    Toolbar toolbar = borrowingBinding2.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "");
                    CircleImageView findAvatarView = fragment.findAvatarView(toolbar);
                    if (findAvatarView != null) {
                        // This is the counterpart of case 1 in BorrowingEventObserver: the avatar
                        // goes GONE and the initials become VISIBLE, so the latest emission of
                        // either stream decides which one shows.
                        findAvatarView.setVisibility(8);
                    }
                    TextView findInitialsView = fragment.findInitialsView(toolbar);
                    if (findInitialsView != null) {
                        findInitialsView.setVisibility(0);
                        findInitialsView.setText(str);
                        // The initials view's description is the view model's accessibility text
                        // rather than the letters, so a screen reader announces that text instead.
                        findInitialsView.setContentDescription(fragment.getBorrowingViewModel().getAccessibilityText());
                    }
                    MenuItem findSwitchMenuItem = fragment.findSwitchMenuItem(toolbar);
                    // The switch menu item gets the same accessibility text as both its
                    // description and its title, and it is used without a null check.
                    MenuItemCompat.setContentDescription(findSwitchMenuItem, fragment.getBorrowingViewModel().getAccessibilityText());
                    findSwitchMenuItem.setTitle(fragment.getBorrowingViewModel().getAccessibilityText());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                LibraryCardViewModel.UiEvent action = (LibraryCardViewModel.UiEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Dialog opens a cancelable dialog carrying ForcedLibraryCardAction for this
                // fragment and event. Snackbar shows a critical snackbar.
                if (action instanceof LibraryCardViewModel.UiEvent.Dialog) {
                    // requireContext throws if the fragment is no longer attached when the event
                    // arrives.
                    ContextUtilsKt.showCancelableDialog(fragment.requireContext(), ((LibraryCardViewModel.UiEvent.Dialog) action).getMessage(), new ForcedLibraryCardAction(fragment, action));
                } else if (action instanceof LibraryCardViewModel.UiEvent.Snackbar) {
                    BorrowingBinding borrowingBinding3 = fragment.binding;
                    if (borrowingBinding3 != null) {
                        View view2 = borrowingBinding3.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                        Snackbar createSnackbar = SnackbarUtils.makeSnackbar(view2);
                        SnackbarUtils.styleSnackbar(createSnackbar, ((LibraryCardViewModel.UiEvent.Snackbar) action).getMessage().getDescription(), MessageTone.CRITICAL);
                        createSnackbar.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // UiEvent values that are neither Dialog nor Snackbar are ignored.
                return;
        }
    }
}
